/*
 * Supplies the colors for the AI screens. Most are composable getters that read the account module
 * palette on every access, so they follow theme changes and can only be read during composition.
 * The highlight color and the plain gradient are fixed constants.
 */
package app.ai

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.account.theme.zalrotorAccountModuleColors

object AiColors {
    val Background    @Composable get() = zalrotorAccountModuleColors().background
    val Surface       @Composable get() = zalrotorAccountModuleColors().surface
    val AiBubble      @Composable get() = zalrotorAccountModuleColors().background
    /**
     * Border and muted text come from existing palette colors at reduced alpha. They are not
     * separate palette entries.
     */
    val AiBorder      @Composable get() = zalrotorAccountModuleColors().accentBlue.copy(alpha = 0.35f)
    val Border       @Composable get() = zalrotorAccountModuleColors().border
    val TextPrimary   @Composable get() = zalrotorAccountModuleColors().textPrimary
    val TextSecondary @Composable get() = zalrotorAccountModuleColors().textSecondary
    val TextMuted     @Composable get() = zalrotorAccountModuleColors().textSecondary.copy(alpha = 0.55f)
    val AccentBlue    @Composable get() = zalrotorAccountModuleColors().accentBlue
    val Green         @Composable get() = zalrotorAccountModuleColors().green
    val ErrorRed      @Composable get() = zalrotorAccountModuleColors().danger

    val highlightColor = Color(0xFFF59E0B)

    val gradientColors = listOf(
        Color(0xFF3A8FD8),
        Color(0xFF63B3ED),
    )

    val AccentGradient  @Composable get() = listOf(zalrotorAccountModuleColors().accentBlue, zalrotorAccountModuleColors().purple)
}
