/*
 * Provides six game-screen colors as composable getters, each reading one entry of the account
 * module's color palette for the current composition. Every getter has the same shape: it starts a
 * trace event when tracing is active, fetches the palette through the composer, reads one color as
 * a packed long, ends the trace and returns the color. The colors therefore follow whatever that
 * palette holds, and a caller must be inside a composition to use any of them.
 */
package app.memorygame;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.account.theme.AccountModuleColorsKt;

final public class GameColors {

    @Composable
    public final long getBackground(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1265236910, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.GameColors.<no name provided>.<get-Background> (Games Show Case Screen.kt:63)");
        }
        // Passing 0 as the changed flags gives the palette lookup no stability information about
        // its inputs.
        long backgroundRoot = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).backgroundRoot;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return backgroundRoot;
    }

    @Composable
    public final long getBorder(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-987968110, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.GameColors.<no name provided>.<get-Border> (Games Show Case Screen.kt:69)");
        }
        long borderDefault = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).borderDefault;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return borderDefault;
    }

    @Composable
    public final long getGold(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(90098194, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.GameColors.<no name provided>.<get-Gold> (Games Show Case Screen.kt:78)");
        }
        long warning = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).warning;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return warning;
    }

    @Composable
    public final long getSurface(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(171158720, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.GameColors.<no name provided>.<get-Surface> (Games Show Case Screen.kt:66)");
        }
        long surfaceDefault = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).surfaceDefault;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return surfaceDefault;
    }

    @Composable
    public final long getTextPrimary(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2000018160, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.GameColors.<no name provided>.<get-TextPrimary> (Games Show Case Screen.kt:72)");
        }
        // The two text colors are read through getter methods, while the other four read public
        // fields directly.
        long textPrimary = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getTextPrimary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textPrimary;
    }

    @Composable
    public final long getTextSecondary(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1845718196, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.GameColors.<no name provided>.<get-TextSecondary> (Games Show Case Screen.kt:75)");
        }
        long textSecondary = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getTextSecondary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textSecondary;
    }
}
