/*
 * Supplies the colours for a game screen. Each getter is a composable that reads the current
 * account module colour set through the composer and returns one entry as a long colour value,
 * while primaryContainer is copied once from the Palette singleton when the object is built. The
 * getters must therefore be called during composition. The int argument is passed only to tracing,
 * and trace start and end are paired on each call.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.account.theme.AccountModuleColorsKt;
import app.account.theme.Palette;

public final class TetrisColors {
    public final long primaryContainer;

    /**
     * This value is fixed at construction; later changes to Palette.primaryContainer are not seen,
     * unlike the getters, which read the colour set on every call.
     */
    public TetrisColors() {
        Palette palette = Palette.INSTANCE;
        this.primaryContainer = Palette.primaryContainer;
    }

    /**
     * Returns the blue accent of the current colour set; i reaches only the trace call, and the
     * lookup always gets 0 as its flags.
     */
    @Composable
    public final long getAccentColor(Composer composer, int i) {
        Composer $composer2 = composer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1102691787, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisColors.<no name provided>.<get-AccentColor> (TetriesGameScreen.kt:89)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getAccentBlue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }
    
    /**
     * The board background uses the colour set's surface colour, so it differs from the game
     * background whenever surface and background differ.
     */
    @Composable
    public final long getBoardBg(Composer composer, int i) {
        Composer $composer2 = composer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1697085273, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisColors.<no name provided>.<get-BoardBg> (TetriesGameScreen.kt:84)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getSurface();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }
    
    /**
     * Danger maps directly to the colour set's danger entry and is read afresh on every call.
     */
    @Composable
    public final long getDanger(Composer composer, int i) {
        Composer $composer2 = composer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(559000753, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisColors.<no name provided>.<get-Danger> (TetriesGameScreen.kt:101)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getDanger();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }
    
    /**
     * The outer game background uses the colour set's background colour, not surface.
     */
    @Composable
    public final long getGameBg(Composer composer, int i) {
        Composer $composer2 = composer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1911203633, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisColors.<no name provided>.<get-GameBg> (TetriesGameScreen.kt:80)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getBackground();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }
    
    /**
     * The primary text colour comes straight from the colour set's primary text entry.
     */
    @Composable
    public final long getTextPrimary(Composer composer, int i) {
        Composer $composer2 = composer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1810813459, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisColors.<no name provided>.<get-TextPrimary> (TetriesGameScreen.kt:92)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getTextPrimary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }
    
    /**
     * The secondary text colour comes from the colour set's secondary text entry.
     */
    @Composable
    public final long getTextSecondary(Composer composer, int i) {
        Composer $composer2 = composer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(574927087, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisColors.<no name provided>.<get-TextSecondary> (TetriesGameScreen.kt:95)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getTextSecondary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }
    
    /**
     * Warning is served by the colour set's yellow entry.
     */
    @Composable
    public final long getWarning(Composer composer, int i) {
        Composer $composer2 = composer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1273660475, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisColors.<no name provided>.<get-Warning> (TetriesGameScreen.kt:98)");
        }
        long j = AccountModuleColorsKt.zalrotorAccountModuleColors($composer2, 0).getYellow();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return j;
    }
}
