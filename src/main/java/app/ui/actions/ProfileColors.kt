package app.ui.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.account.theme.zalrotorAccountModuleColors

/**
 * Theme-backed colours for the user profile screen. Every getter reads the current account module
 * colour set on each call, so it must be read inside composition and follows theme changes, as
 * TeamColors does for the team screen. Accent is the set's accentBlue slot.
 */
class ProfileColors {
    val background: Color
        @Composable get() = zalrotorAccountModuleColors().background

    val surface: Color
        @Composable get() = zalrotorAccountModuleColors().surface

    val border: Color
        @Composable get() = zalrotorAccountModuleColors().border

    val accent: Color
        @Composable get() = zalrotorAccountModuleColors().accentBlue

    val textPrimary: Color
        @Composable get() = zalrotorAccountModuleColors().textPrimary

    val textSecondary: Color
        @Composable get() = zalrotorAccountModuleColors().textSecondary
}
