/*
 * Draws a tappable round badge for an account type, with the type's first letter, an optional
 * arrow and the full name below it. A press held on the button shrinks it, and being selected
 * enlarges it. Selection also sets the border and text colours. The circle is a shared element
 * keyed by the type's name, so the enclosing transition animates it towards a badge with the same
 * key in the other visible content.
 */
package com.zalrotor.app.accounts

import androidx.compose.animation.AnimatedVisibilityScope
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.ui.theme.CategoryColor
import com.zalrotor.app.ui.theme.NeonBlue

/**
 * The caller supplies the SharedTransitionScope receiver and an animatedVisibilityScope from the
 * same transition; first() below throws if the name is empty.
 */
@Composable
fun SharedTransitionScope.AccountTypeButton(
    accountType: AccountType,
    isSelected: Boolean,
    showArrow: Boolean,
    animatedVisibilityScope: AnimatedVisibilityScope,
    disableScale: Boolean = false, // Disables the scale-up on selection
    onClick: () -> Unit
) {
    // It is remembered so the same source survives recomposition, and clickable and the
    // pressed-state collector share it.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The press case is checked first, so a selected button that is being pressed animates to
    // 0.95f, not 1.1f; when selected with disableScale set, it stays at 1f.
    val scale by animateFloatAsState(
        targetValue = when {
            isPressed -> 0.95f
            isSelected && !disableScale -> 1.1f // Only scale when not disabled
            else -> 1f
        },
        label = "scale"
    )

    // Account colors (currently unused)
    val accountColors = listOf(
        Color.Red.copy(alpha = 0.4f),
        Color(0xFF2B2F31),
        Color.LightGray.copy(alpha = 0.6f)
    )

    // The click has no indication, so the animated scale is the only visual press feedback.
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
        // Circular Icon with Text
        Box(
            modifier = Modifier
                .sharedElement(
                    rememberSharedContentState(key = accountType.name),
                    animatedVisibilityScope
                )
                .size(63.dp)
                .clip(CircleShape)
                .background(CategoryColor)
                .border(
                    width = 4.dp,
                    color = if (isSelected) NeonBlue.copy(alpha = 0.7f) else Color.White,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The initial comes first in the Row, so the optional arrow sits to its right inside
            // the 63dp circle.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Initial letter
                Text(
                    text = accountType.name.first().toString(),
                    color = if (isSelected) Color.Red else Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )


                // When showArrow is false, no Icon is emitted at all rather than a hidden one.
                if (showArrow) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = "Default Account",
                        modifier = Modifier.size(20.dp),
                        tint = Color.Red
                    )
                }
            }
        }


        // This label sits outside the shared-element Box, so only the circle takes part in the
        // shared transition.
        Text(
            text = accountType.name,
            modifier = Modifier.padding(top = 4.dp),
            color = if (isSelected) NeonBlue else Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )

    }
}
