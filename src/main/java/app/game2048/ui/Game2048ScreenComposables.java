/*
 * Holds the 2048 screen's small composable pieces: a back icon, a refresh icon with a "Restart"
 * label, and two text labels, "Restart Game" and the bold "Keep Playing (Endless)". Each piece is
 * wrapped once in a static ComposableLambda whose key matches the key that piece passes to
 * traceEventStart. The public content methods only forward to the private bodies, so dispatcher
 * classes can reach them, as ComposableDispatcher does with kind 0. Every body follows the same
 * steps: check whether it must run, optionally open a trace section, emit its UI, then close the
 * trace.
 */
package app.game2048.ui;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.RefreshKt;
import app.composables.bridge.IconKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import app.memorygame.ComposableLambdaDispatcher;

import app.filters.LambdaDispatcher;

import kotlin.Unit;

public abstract class Game2048ScreenComposables {

    /**
     * Static so each lambda is built once per class load and reused on every composition.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(634151811, false, new ComposableLambdaDispatcher(7));
    public static final ComposableLambda restartIconLambda = ComposableLambdaKt.composableLambdaInstance(1118896992, false, new LambdaDispatcher(28));
    public static final ComposableLambda keepPlayingLambda = ComposableLambdaKt.composableLambdaInstance(-1197552942, false, new LambdaDispatcher(29));
    /**
     * Routes through ComposableDispatcher kind 0, which calls restartGameContent and ends in
     * restartGameText.
     */
    public static final ComposableLambda restartTextLambda = ComposableLambdaKt.composableLambdaInstance(765292244, false, new ComposableDispatcher(0));


    public static Unit keepPlayingContent(RowScope rowScope, Composer composer, int i) {
        return keepPlayingText(rowScope, composer, i);
    }

    public static Unit restartGameContent(RowScope rowScope, Composer composer, int i) {
        return restartGameText(rowScope, composer, i);
    }


    /**
     * Unlike the other entry points this takes no RowScope, so its body can be placed outside a
     * row.
     */
    public static Unit backIconContent(Composer composer, int i) {
        return backIconBody(composer, i);
    }


    public static Unit restartIconContent(RowScope rowScope, Composer composer, int i) {
        return restartIconRow(rowScope, composer, i);
    }


    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit restartIconRow(RowScope rowScope, Composer composer, int i) {
        // Dereferences the scope so a null RowScope fails here with NullPointerException; the body
        // never uses it otherwise.
        rowScope.getClass();
        // Runs the body unless the masked flag bits equal exactly 16; for example i = 16 gives 16
        // & 17 = 16 and skips, while i = 0 or i = 1 runs.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            // Tracing is opened only when a trace is in progress, and the matching traceEventEnd
            // below checks the same condition, so start and end stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1118896992, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.ComposableSingletons$_2048_Game_ScreenKt.lambda$1118896992.<anonymous> (2048 Game Screen.kt:248)");
            }

            ImageVector refresh = RefreshKt.getRefresh(Icons.INSTANCE.getDefault());
            IconKt.Icon_ww6aTOc(refresh, null, null, ColorKt.Color(4278190080L), composer, 3120, 4);

            // Puts 8 dp of horizontal space between the icon and the "Restart" label.
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, (float) 8), composer, 6);

            TextKt.Text_Nvy7gAk(
                    "Restart",
                    null,
                    ColorKt.Color(4278190080L),
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138
            );


            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Keeps what this group emitted last time instead of rebuilding it.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconBody(Composer composer, int i) {

        // With no scope parameter the mask is 3; i = 2 skips the body, while i = 0 or 3 runs it.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(634151811, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.ComposableSingletons$_2048_Game_ScreenKt.lambda$634151811.<anonymous> (2048 Game Screen.kt:93)");
            }

            ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);

            // Unlike the refresh icon, this one passes the text "Back" as its second argument.
            IconKt.Icon_ww6aTOc(arrowBack, "Back", null, ColorKt.Color(4294967295L), composer, 3120, 4);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit restartGameText(RowScope rowScope, Composer composer, int i) {
        rowScope.getClass();

        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(765292244, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.ComposableSingletons$_2048_Game_ScreenKt.lambda$765292244.<anonymous> (2048 Game Screen.kt:352)");
            }
            TextKt.Text_Nvy7gAk("Restart Game", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit keepPlayingText(RowScope rowScope, Composer composer, int i) {

        rowScope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1197552942, i, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.ComposableSingletons$_2048_Game_ScreenKt.lambda$-1197552942.<anonymous> (2048 Game Screen.kt:342)");
            }
            // Differs from restartGameText by passing FontWeight bold in the seventh argument
            // slot, with the later flag arguments changed to match.
            TextKt.Text_Nvy7gAk(
                    "Keep Playing (Endless)",
                    null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
