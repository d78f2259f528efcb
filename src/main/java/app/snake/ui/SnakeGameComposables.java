/*
 * Holds five reusable Compose lambdas for the snake screen: pause and back icons, plus the
 * contents of the resume, play-again and quit buttons. Each public static field wraps a public
 * forwarding method with composableLambdaInstance under a fixed key, and that method calls a
 * private body. Every body follows one pattern. It asks the composer whether to run, opens a trace
 * section only when tracing is on, and emits icons, spacers or text before closing the trace.
 * Otherwise it skips to the group end, so the earlier output stays in place.
 */
package app.snake.ui;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.rounded.PauseKt;
import androidx.compose.material.icons.rounded.PlayArrowKt;
import androidx.compose.material.icons.rounded.RefreshKt;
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
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Composable lambda singletons used by the snake game screen. */
public abstract class SnakeGameComposables {

    /**
     * Built once at class load; key 1047053755 matches the number the body passes to
     * traceEventStart, so change both together.
     */
    public static final ComposableLambda pauseIconLambda =
        ComposableLambdaKt.composableLambdaInstance(
            1047053755,
            false,
            (Function2<Composer, Integer, Unit>) SnakeGameComposables::pauseIcon
        );

    /**
     * Public entry that the field's method reference points at; it forwards composer and change
     * flags to the private body unchanged.
     */
    public static Unit pauseIcon(Composer composer, int changed) {
        return pauseIconContent(composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit pauseIconContent(Composer composer, int changed) {
        // The body runs unless the low two bits of changed equal 2. Changed 2 or 6 gives false and
        // lets the composer skip, while 0, 1 or 3 run it; the low bit goes along as the second
        // argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Start and end of the trace section are guarded by the same check, so they stay
            // paired; the label string only appears in traces.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1047053755, changed, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.snake.ComposableSingletons$Snake_Game_ScreenKt.lambda$1047053755.<anonymous> (Snake Game Screen.kt:255)");
            }
            // Rounded pause icon with the spoken description Pause and a fixed tint.
            IconKt.Icon_ww6aTOc(PauseKt.getPause(Icons.Rounded.INSTANCE), "Pause", null, ColorKt.Color(4287137928L), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping reuses what this group emitted last time instead of emitting the icon
            // again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Three-argument form: the block receives the RowScope of the button's content row, then the
     * composer and change flags.
     */
    public static final ComposableLambda resumeButtonLambda =
        ComposableLambdaKt.composableLambdaInstance(
            354318858,
            false,
            (Function3<RowScope, Composer, Integer, Unit>) SnakeGameComposables::resumeButton
        );

    /**
     * Forwards all three arguments to the private body; the row scope is not used inside it.
     */
    public static Unit resumeButton(RowScope rowScope, Composer composer, int changed) {
        return resumeButtonContent(rowScope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit resumeButtonContent(RowScope rowScope, Composer composer, int changed) {
        // Mask 17 keeps bits 0 and 4, and the body is skipped only when they read 16. Changed 16
        // or 18 can skip, while 17 or 0 run.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(354318858, changed, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.snake.ComposableSingletons$Snake_Game_ScreenKt.lambda$354318858.<anonymous> (Snake Game Screen.kt:326)");
            }
            // A null content description keeps the play icon out of accessibility output, since
            // the RESUME text beside it already names the button.
            IconKt.Icon_ww6aTOc(PlayArrowKt.getPlayArrow(Icons.Rounded.INSTANCE), null, null, 0L, composer, 48, 12);
            // An 8 dp gap separates icon and label; the float 8 is turned into a dp width by
            // width_3ABfNKs.
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, (float) 8), composer, 6);
            // Bold RESUME label; this row layout of icon, 8 dp gap and bold text is shared with
            // the QUIT button.
            TextKt.Text_Nvy7gAk("RESUME", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Key 598827433 again matches the number used in its traceEventStart call.
     */
    public static final ComposableLambda playAgainButtonLambda =
        ComposableLambdaKt.composableLambdaInstance(
            598827433,
            false,
            (Function3<RowScope, Composer, Integer, Unit>) SnakeGameComposables::playAgainButton
        );

    public static Unit playAgainButton(RowScope rowScope, Composer composer, int changed) {
        return playAgainButtonContent(rowScope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit playAgainButtonContent(RowScope rowScope, Composer composer, int changed) {
        // Same bit 0 and bit 4 test as the resume button: changed 16 skips, 17 runs.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(598827433, changed, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.snake.ComposableSingletons$Snake_Game_ScreenKt.lambda$598827433.<anonymous> (Snake Game Screen.kt:369)");
            }
            IconKt.Icon_ww6aTOc(RefreshKt.getRefresh(Icons.Rounded.INSTANCE), null, null, 0L, composer, 48, 12);
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, (float) 8), composer, 6);
            // Same layout as RESUME but with the refresh icon, and an 18 sp label in default
            // weight instead of bold.
            TextKt.Text_Nvy7gAk("Play Again", null, 0L, null, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Negative keys such as -1755830968 are valid; it must still equal the one in the body's
     * traceEventStart.
     */
    public static final ComposableLambda quitButtonLambda =
        ComposableLambdaKt.composableLambdaInstance(
            -1755830968,
            false,
            (Function3<RowScope, Composer, Integer, Unit>) SnakeGameComposables::quitButton
        );

    public static Unit quitButton(RowScope rowScope, Composer composer, int changed) {
        return quitButtonContent(rowScope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit quitButtonContent(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1755830968, changed, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.snake.ComposableSingletons$Snake_Game_ScreenKt.lambda$-1755830968.<anonymous> (Snake Game Screen.kt:338)");
            }
            // Close comes from the default filled set, while pause, play and refresh use the
            // rounded set.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, (float) 8), composer, 6);
            TextKt.Text_Nvy7gAk("QUIT", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Two-argument form like the pause icon: no row scope, only composer and change flags.
     */
    public static final ComposableLambda backIconLambda =
        ComposableLambdaKt.composableLambdaInstance(
            -1694453196,
            false,
            (Function2<Composer, Integer, Unit>) SnakeGameComposables::backIcon
        );

    public static Unit backIcon(Composer composer, int changed) {
        return backIconContent(composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconContent(Composer composer, int changed) {
        // Same low-two-bit test as the pause icon: changed 2 skips, 0 runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1694453196, changed, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.snake.ComposableSingletons$Snake_Game_ScreenKt.lambda$-1694453196.<anonymous> (Snake Game Screen.kt:105)");
            }
            // Auto-mirrored arrow, so it flips in right-to-left layouts; Back is its spoken
            // description and the tint is fixed.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, ColorKt.Color(4294967295L), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
