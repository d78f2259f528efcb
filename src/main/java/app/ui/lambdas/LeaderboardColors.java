package app.ui.lambdas;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import app.account.theme.AccountModuleColorsKt;

/**
 * Color set for the leaderboard screen. The getters read the account module theme on each call and
 * must run inside composition, while the two base colors are fixed.
 */
public final class LeaderboardColors {

    /**
     * These are fixed ARGB constants built at construction and do not change with the theme.
     */
    public final long baseColorOne= ColorKt.Color(4287931320L);
    public final long baseColorTwo=ColorKt.Color(4290007817L);
    /**
     * The int parameter is only forwarded to the trace event.
     */
    @Composable
    public final long getBackground(Composer composer, int i) {
        Composer $composer2 = composer;
        // Start and end share the same guard so trace events stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-827114934, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardColors.<no name provided>.<get-Background> (Game Learderboard Screen.kt:120)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getBackground();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }

    @Composable
    public final long getSurface(Composer composer, int i) {
        Composer $composer2 = composer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-104219748, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardColors.<no name provided>.<get-Surface> (Game Learderboard Screen.kt:123)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getSurface();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }

    @Composable
    public final long getBorder(Composer composer, int i) {
        Composer $composer2 = composer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-907011830, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardColors.<no name provided>.<get-Border> (Game Learderboard Screen.kt:126)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getBorder();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }

    @Composable
    public final long getTextPrimary(Composer composer, int i) {
        Composer $composer2 = composer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1987515060, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardColors.<no name provided>.<get-TextPrimary> (Game Learderboard Screen.kt:129)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getTextPrimary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }

    @Composable
    public final long getTextSecondary(Composer composer, int i) {
        Composer $composer2 = composer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(10183208, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardColors.<no name provided>.<get-TextSecondary> (Game Learderboard Screen.kt:132)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getTextSecondary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }

    /**
     * Gold has no theme entry of its own. It reuses the warning color, which is the same value
     * TetrisColors.getWarning returns.
     */
    @Composable
    public final long getGold(Composer composer, int i) {
        Composer $composer2 = composer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-682185590, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardColors.<no name provided>.<get-Gold> (Game Learderboard Screen.kt:135)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getYellow();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }

    /**
     * This is the same theme field that TetrisColors.getAccentColor returns.
     */
    @Composable
    public final long getAccent(Composer composer, int i) {
        Composer $composer2 = composer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1990623946, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardColors.<no name provided>.<get-Accent> (Game Learderboard Screen.kt:140)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getAccentBlue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }
}
