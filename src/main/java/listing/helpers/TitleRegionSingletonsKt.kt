/*
 * Holds two composable lambdas, built once at top level, that draw a small "TAP" badge.
 * tapBadgeLambda renders the bare text. surfaceLambda has an AnimatedVisibilityScope receiver so
 * it can be passed directly as AnimatedVisibility content, and it wraps the same text in a tinted,
 * bordered, rounded surface.
 */
package listing.helpers

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val tapBadgeLambda: @Composable () -> Unit = { tapContent() }

val surfaceLambda: @Composable AnimatedVisibilityScope.() -> Unit = { surfaceContent() }

/**
 * The receiver goes unused inside; it only lets this function match surfaceLambda's type.
 */
@Composable
private fun AnimatedVisibilityScope.surfaceContent() {
    Surface(
        shape = RoundedCornerShape(6.dp),
        color = Color(0xFFD97706).copy(alpha = 0.12f),
        border = BorderStroke(0.5.dp, Color(0xFFD97706).copy(alpha = 0.45f)),
    ) {
        tapContent()
    }
}

@Composable
private fun tapContent() {
    Text(
        text = "TAP",
        fontSize = 9.sp,
        fontWeight = FontWeight.Black,
        color = Color(0xFFD97706),
        letterSpacing = 0.8.sp,
        modifier = Modifier.padding(horizontal = 7.dp, vertical = 3.dp)
    )
}
