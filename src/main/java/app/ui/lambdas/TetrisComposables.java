/*
 * Supplies the inner content of the Tetris screen's back icon and of its resume, quit and
 * play-again buttons. Four ComposableLambda singletons are built once at class load, each keyed by
 * a fixed int. Four public static methods forward to private composable bodies that share one
 * shape: ask shouldExecute using the changed mask, then emit an icon (plus a label for the
 * buttons) between optional trace events, or else call skipToGroupEnd. Every body returns Unit,
 * and none of them reads its RowScope parameter.
 */
package app.ui.lambdas;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CloseKt;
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

// Compose lambda singletons for the Tetris game screen.
public abstract class TetrisComposables {

    /**
     * Each singleton is created once when the class loads. Its int key is the same number that the
     * matching content method passes to traceEventStart, for example 468392964 for the quit
     * button, so a key change must be made in both places.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1837249804, false, new unnamed.ComposableLambdaA(3));
    public static final ComposableLambda resumeButtonLambda = ComposableLambdaKt.composableLambdaInstance(-366424446, false, new unnamed.ComposableLambdaB(6));
    public static final ComposableLambda quitButtonLambda = ComposableLambdaKt.composableLambdaInstance(468392964, false, new unnamed.ComposableLambdaB(7));
    public static final ComposableLambda playAgainButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1676314527, false, new unnamed.ComposableLambdaB(8));

    /**
     * Public entry points that forward straight to the private composable bodies with the same
     * arguments and return their Unit, so code outside the class can reach that content.
     */
    public static kotlin.Unit quitButton(RowScope rowScope, Composer composer, int i) {
        return quitButtonContent(rowScope, composer, i);
    }

    public static kotlin.Unit playAgainButton(RowScope rowScope, Composer composer, int i) {
        return playAgainButtonContent(rowScope, composer, i);
    }

    public static kotlin.Unit resumeButton(RowScope rowScope, Composer composer, int i) {
        return resumeButtonContent(rowScope, composer, i);
    }

    public static kotlin.Unit backIcon(Composer composer, int i) {
        return backIconContent(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final kotlin.Unit quitButtonContent(RowScope rowScope, Composer composer, int changed) {
        // The first argument to shouldExecute is false only when bit 4 of changed is set and bit 0
        // is clear. For example, changed = 16 gives false, while 17 or 0 give true; bit 0 is also
        // passed on its own. When shouldExecute declines, nothing is emitted and skipToGroupEnd is
        // called instead.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // The start and end trace calls are each guarded by the same check and bracket the
            // body, so they must stay paired if the body changes.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(468392964, changed, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.ComposableSingletons$TetriesGameScreenKt.lambda$468392964.<anonymous> (TetriesGameScreen.kt:605)");
            }
            // The composer records the icon, then the call taking 8 and Modifier.Companion, then
            // the bold QUIT text, in that order; reordering these calls changes what is laid out
            // first in the row.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            androidx.media3.effect.d0.w(8, Modifier.Companion, composer, 6);
            TextKt.Text_Nvy7gAk("QUIT", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final kotlin.Unit playAgainButtonContent(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1676314527, changed, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.ComposableSingletons$TetriesGameScreenKt.lambda$-1676314527.<anonymous> (TetriesGameScreen.kt:637)");
            }
            IconKt.Icon_ww6aTOc(RefreshKt.getRefresh(Icons.Rounded.INSTANCE), null, null, 0L, composer, 48, 12);
            androidx.media3.effect.d0.w(8, Modifier.Companion, composer, 6);
            // Unlike QUIT and RESUME, this call passes null for the font weight and different
            // trailing int flags, so the Play Again label keeps the default weight.
            TextKt.Text_Nvy7gAk("Play Again", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final kotlin.Unit backIconContent(Composer composer, int changed) {
        // This body has no RowScope parameter, so the mask test uses 3 and 2 instead of 17 and 16:
        // the first argument is false only when bit 1 is set and bit 0 is clear, for example
        // changed = 2.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1837249804, changed, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.ComposableSingletons$TetriesGameScreenKt.lambda$-1837249804.<anonymous> (TetriesGameScreen.kt:142)");
            }
            // Unlike the three button icons, this one passes "Back" as its content description and
            // gives an explicit colour built from a long, instead of null and 0L.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, ColorKt.Color(4294967295L), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final kotlin.Unit resumeButtonContent(RowScope rowScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-366424446, changed, -1, "com.zalrotor.app.advancedFeatures.games_and_tools.tetries.ComposableSingletons$TetriesGameScreenKt.lambda$-366424446.<anonymous> (TetriesGameScreen.kt:592)");
            }
            // Same layout as the quit body, but with a rounded play-arrow icon and the bold RESUME
            // label.
            IconKt.Icon_ww6aTOc(PlayArrowKt.getPlayArrow(Icons.Rounded.INSTANCE), null, null, 0L, composer, 48, 12);
            androidx.media3.effect.d0.w(8, Modifier.Companion, composer, 6);
            TextKt.Text_Nvy7gAk("RESUME", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
