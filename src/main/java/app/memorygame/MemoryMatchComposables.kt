/*
 * Keeps composable lambdas as top-level values, so callers pass one shared instance rather than a
 * new lambda each composition. The title lambda shows its string argument as white, medium-weight
 * 24sp text with 16dp below it.
 */
package app.memorygame

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Hoisted composable lambda constants
internal val titleLambda: @Composable AnimatedContentScope.(String) -> Unit = { title ->
    Text(
        text = title,
        modifier = Modifier.padding(bottom = 16.dp),
        color = Color.White,
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium
    )
}
/**
 * Fixed-label content for a RowScope slot; it takes no arguments.
 */
internal val newGameLambda: @Composable RowScope.() -> Unit = { Text("New Game") }
