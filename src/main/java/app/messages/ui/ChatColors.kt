/*
 * Exposes the chat screen's colors, most of them read from zalrotorAccountModuleColors() each time
 * a getter runs, so they follow whatever that call returns in the current composition. Because
 * those getters are @Composable, they can only be read from composable code. A ChatColors instance
 * holds no state except the fixed gradientColors list, which does not depend on the theme.
 */
package app.messages.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.account.theme.zalrotorAccountModuleColors

class ChatColors {
    val background: Color @Composable get() = zalrotorAccountModuleColors().background
    val surface: Color @Composable get() = zalrotorAccountModuleColors().surface
    val accentBlue: Color @Composable get() = zalrotorAccountModuleColors().accentBlue
    val border: Color @Composable get() = zalrotorAccountModuleColors().border
    val textPrimary: Color @Composable get() = zalrotorAccountModuleColors().textPrimary
    val textSecondary: Color @Composable get() = zalrotorAccountModuleColors().textSecondary
    /**
     * Derived from textSecondary at 55% opacity rather than from a theme entry of its own.
     */
    val textMuted: Color @Composable get() = zalrotorAccountModuleColors().textSecondary.copy(alpha = 0.55f)
    val bubbleSecondary: Color @Composable get() = zalrotorAccountModuleColors().surface.copy(alpha = 0.9f)
    val gradientStart: Color @Composable get() = zalrotorAccountModuleColors().blue
    val gradientEnd: Color @Composable get() = zalrotorAccountModuleColors().purple
    val gradientColors: List<Color> = listOf(Color(0xFF3A8FD8), Color(0xFF63B3ED))
    val onlineGreen: Color @Composable get() = zalrotorAccountModuleColors().green
    val warning: Color @Composable get() = zalrotorAccountModuleColors().orange
    val error: Color @Composable get() = zalrotorAccountModuleColors().danger
}
