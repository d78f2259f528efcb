/*
 * Holds the fixed composable pieces of the post-creation screen: a close icon, the video-upgrade
 * dialog title and body, a policy-restriction notice and two button labels. Each piece is a
 * top-level internal lambda created once, and the CreatePostComposables object exposes the same
 * instances through getters, so callers always receive the identical lambda. Two of the labels
 * take a RowScope receiver so they can fill row-scoped content slots. The restriction notice is a
 * self-contained column with a badge, a title and an explanation.
 */
package app.community.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ─────────────────────────────────────────────────────────────────────────────
//  Locked State
// ─────────────────────────────────────────────────────────────────────────────

internal val closeIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.Close,
        contentDescription = null,
        modifier = Modifier.size(14.dp),
        tint = Color.White
    )
}

/**
 * Bold title text with no explicit style or color, so it takes its look from the surrounding
 * container.
 */
internal val upgradeToPostVideosLambda: @Composable () -> Unit = {
    Text("Upgrade to Post Videos", fontWeight = FontWeight.Bold)
}

internal val sharingVideosLambda: @Composable () -> Unit = {
    Text("Sharing videos is a professional feature. Upgrade to join the community of verified traders.")
}

// ─────────────────────────────────────────────────────────────────────────────
//  Upgrade Dialog Buttons & Restricted State
// ─────────────────────────────────────────────────────────────────────────────

internal val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel"
    )
}

/**
 * Uses fixed red tones rather than theme colors, so it looks the same whatever color scheme is
 * active.
 */
internal val accessRestrictedLambda: @Composable () -> Unit = {
    Column(
        modifier            = Modifier.padding(horizontal = 20.dp, vertical = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The clip is applied before the background, so the translucent fill is painted only
        // inside the 56dp circle.
        Box(
            modifier = Modifier.size(56.dp).clip(CircleShape)
                .background(Color(0xFF7F1D1D).copy(alpha = 0.26f)),
            contentAlignment = Alignment.Center
        ) {
            // At 28dp the icon covers half the badge's width, and contentAlignment keeps it
            // centered.
            Icon(
                Icons.Default.Block,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color(0xFFFCA5A5)
            )
        }
        Text(
            "Community Access Restricted", color = Color(0xFFFECACA),
            style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold
        )
        // The two literals join into one sentence, and fillMaxWidth with a 22sp line height lets
        // it wrap evenly across the padded column.
        Text(
            "Your account is temporarily restricted from community " + "interactions due to a policy violation.",
            color = Color(0xFFFCA5A5),
            style = MaterialTheme.typography.bodyMedium,
            lineHeight = 22.sp,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Like the cancel label, this carries a RowScope receiver so it fits row-scoped slots such as a
 * Material3 button's content.
 */
internal val seePlansButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "See Plans"
    )
}

internal object CreatePostComposables {
    /**
     * The fully qualified name is required: an unqualified name would resolve to this member
     * itself, and the getter would call itself until the stack overflows.
     */
    val closeIconLambda: @Composable () -> Unit
        get() = app.community.presentation.closeIconLambda
                
    val upgradeToPostVideosLambda: @Composable () -> Unit
        get() = app.community.presentation.upgradeToPostVideosLambda
                
    val sharingVideosLambda: @Composable () -> Unit
        get() = app.community.presentation.sharingVideosLambda
                
    val cancelButtonLambda: @Composable RowScope.() -> Unit
        get() = app.community.presentation.cancelButtonLambda
                
    val accessRestrictedLambda: @Composable () -> Unit
        get() = app.community.presentation.accessRestrictedLambda
                
    val seePlansButtonLambda: @Composable RowScope.() -> Unit
        get() = app.community.presentation.seePlansButtonLambda
    /**
     * Unlike the members above, this is a plain composable function, so it runs directly during
     * composition rather than being passed as a value.
     */
    @Composable
    fun add_acaptionLambda() {
        Text("Add a caption (Optional)")
    }
}
