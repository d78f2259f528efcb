/*
 * Draws one tappable account-type badge: a 63 dp circle with the first letter of the type's name,
 * a forward arrow when the type is the default, and the full name below. Pressing shrinks the
 * whole column and selection enlarges it, both through one animated float. The circle is a shared
 * element keyed by the type's name, so the caller must pass the SharedTransitionScope and
 * AnimatedVisibilityScope of the transition it belongs to.
 */
package app.accounts.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.theme.BrushPresets
import app.account.theme.NeededTheme
import app.account.theme.Palette
import com.zalrotor.app.accounts.AccountType

/**
 * Opt-in is needed because sharedElement and rememberSharedContentState come from the experimental
 * shared-transition API.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun AccountTypeButton(
    scope: SharedTransitionScope,
    accountType: AccountType,
    isSelected: Boolean,
    isDefault: Boolean,
    animatedVisibilityScope: AnimatedVisibilityScope,
    suppressScale: Boolean = false,
    onClick: () -> Unit
) {
    val account = NeededTheme.NeededThemeHolder.account
    // Remembered so the same source feeds both clickable and the pressed-state flow across
    // recompositions; a fresh instance each time would lose the pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()


    // Cases are checked in order, so pressing wins over selection: a pressed, selected badge
    // animates to 0.95, not 1.10, and with suppressScale true an unpressed selected badge stays at
    // 1.0.
    val scale by animateFloatAsState(
        targetValue = when {
            isPressed           -> 0.95f
            isSelected && !suppressScale -> 1.10f
            else                -> 1.0f
        },
        label = "scale"
    )

    // With indication set to null there is no ripple, so the scale animation is the only press
    // feedback, and it scales the label too.
    Column(
        modifier = Modifier
            .scale(scale)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        Box(
            modifier = with(scope) {
                // The shared key is accountType.name, so the matching element on the other screen
                // must use the same string for the circle to animate between them.
                Modifier
                    .sharedElement(
                        sharedContentState = rememberSharedContentState(
                            key = accountType.name
                        ),
                        animatedVisibilityScope = animatedVisibilityScope
                    )
                    .size(63.dp)
                    .clip(CircleShape)
                    .background(BrushPresets.translucentBlue)
                    .border(
                        4.dp,
                        if (isSelected) BrushPresets.aqua.copy(alpha = 0.7f) else account.primaryText,
                        CircleShape,
                    )
            },
            contentAlignment = Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // First letter of the account type's name
                Text(
                    text = accountType.name.first().toString(),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    color = if (isSelected) Palette.redAccent else account.primaryText,
                )
                // The arrow sits in the same Row to the right of the letter, so both must fit
                // inside the 63 dp circle.
                if (isDefault) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = "Default Account",
                        modifier = Modifier.size(20.dp),
                        tint = Palette.redAccent
                    )
                }
            }
        }
        // Selection turns this label aqua while the letter in the circle turns red.
        Text(
            text = accountType.name,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(top = 4.dp),
            color = if (isSelected) BrushPresets.aqua else account.primaryText
        )
    }
}
