package app.memorygame

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.account.theme.zalrotorAccountModuleColors

/**
 * Colours of the games showcase. Each is read from the account module palette on every call, so
 * it follows the theme and works only inside composition. (GameColors.java is the compiled form
 * of this class; Kotlin callers read these as properties.)
 */
class GameColors {
    val background: Color @Composable get() = zalrotorAccountModuleColors().background
    val surface: Color @Composable get() = zalrotorAccountModuleColors().surface
    val border: Color @Composable get() = zalrotorAccountModuleColors().border
    val textPrimary: Color @Composable get() = zalrotorAccountModuleColors().textPrimary
    val textSecondary: Color @Composable get() = zalrotorAccountModuleColors().textSecondary
    val gold: Color @Composable get() = zalrotorAccountModuleColors().yellow
}
