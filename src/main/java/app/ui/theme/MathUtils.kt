package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance

/**
 * Relative luminance of the current scheme's background, from 0 (black) to 1 (white). Callers
 * treat a value below 0.5 as a dark theme.
 */
@Composable
fun MaterialTheme.getBackgroundLuminance(): Float = colorScheme.background.luminance()
