package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.account.theme.zalrotorAccountModuleColors

/**
 * Color set for the leaderboard screen. The getters read the account module theme on each call and
 * must run inside composition, while the two base colors are fixed.
 */
class LeaderboardColors {

    /**
     * These are fixed ARGB constants built at construction and do not change with the theme.
     */
    val baseColorOne = Color(0xFF94A3B8)
    val baseColorTwo = Color(0xFFB45309)

    val background: Color
        @Composable get() = zalrotorAccountModuleColors().background

    val surface: Color
        @Composable get() = zalrotorAccountModuleColors().surface

    val border: Color
        @Composable get() = zalrotorAccountModuleColors().border

    val textPrimary: Color
        @Composable get() = zalrotorAccountModuleColors().textPrimary

    val textSecondary: Color
        @Composable get() = zalrotorAccountModuleColors().textSecondary

    /**
     * Gold has no theme entry of its own. It reuses the warning (yellow) color, the same value
     * TetrisColors.getWarning returns.
     */
    val gold: Color
        @Composable get() = zalrotorAccountModuleColors().yellow

    /**
     * The accentBlue slot, the same theme field that TetrisColors.getAccentColor returns.
     */
    val accent: Color
        @Composable get() = zalrotorAccountModuleColors().accentBlue
}
