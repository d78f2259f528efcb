/*
 * Holds three static Compose lambda instances for the saved items screen's back, clear and unsave
 * icons. Each instance wraps a SavedItemsLambdaDispatcher whose index (0, 1 or 2) routes back into
 * the matching public invoke method here. Those methods forward to private bodies that each draw
 * one Material icon at a fixed size and colour. Every body has the same shape: it skips when the
 * changed flags allow it, and otherwise traces if tracing is on, emits the icon and ends the
 * trace.
 */
package com.zalrotor.app.savedItems;

import app.composables.bridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import app.composables.bridge.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

/** Compose-lambda holder for the saved items screen icons. */
public abstract class SavedItemComposables {
    /**
     * The integer key is the same one backIconContent passes to traceEventStart, and dispatcher
     * index 0 routes calls to invokeBackIcon.
     */
    public static final ComposableLambda backIconLambda =
         ComposableLambdaKt.composableLambdaInstance(599532508, false, new SavedItemsLambdaDispatcher(0));

    /**
     * Public entry point for the dispatcher, because the body it forwards to is private.
     */
    public static Unit invokeBackIcon(Composer composer, int i) {
        return backIconContent(composer, i);
    }

    /**
     * Keyed to match clearIconContent's trace key, with dispatcher index 1 routing to
     * invokeClearIcon.
     */
    public static final ComposableLambda clearIconLambda =
         ComposableLambdaKt.composableLambdaInstance(1920023891, false, new SavedItemsLambdaDispatcher(1));

    public static Unit invokeClearIcon(Composer composer, int i) {
        return clearIconContent(composer, i);
    }

    /**
     * Keyed to match unsaveIconContent's trace key, with dispatcher index 2 routing to
     * invokeUnsaveIcon.
     */
    public static final ComposableLambda unsaveIconLambda =
         ComposableLambdaKt.composableLambdaInstance(-719671010, false, new SavedItemsLambdaDispatcher(2));

    public static Unit invokeUnsaveIcon(Composer composer, int i) {
        return unsaveIconContent(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconContent(Composer $composer, int $changed) {
        // The low two bits of $changed equal 2 when the caller reports nothing changed, and only
        // then may the composer skip. Bit 0 is passed to shouldExecute as well.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end sit under the same isTraceInProgress check, so they stay
                // paired.
                ComposerKt.traceEventStart(599532508, $changed, -1, "com.zalrotor.app.savedItems.ComposableSingletons$SavedItem_ScreenKt.lambda$599532508.<anonymous> (SavedItem Screen.kt:224)");
            }
            // Draws the auto-mirrored back arrow, which flips in right-to-left layouts, at 20 dp
            // in a fixed ARGB colour, with the content description "Back" for accessibility.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", SizeKt.size_3ABfNKs(Modifier.Companion, (float) 20), ColorKt.Color(4291941851L), $composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when skipping is allowed, so the icon emitted earlier is kept as it is.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit clearIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1920023891, $changed, -1, "com.zalrotor.app.savedItems.ComposableSingletons$SavedItem_ScreenKt.lambda$1920023891.<anonymous> (SavedItem Screen.kt:326)");
            }
            // Same pattern with the filled Clear icon, drawn at 18 dp, which is smaller than the
            // other two icons.
            IconKt.Icon_ww6aTOc(ClearKt.getClear(Icons.Filled.INSTANCE), "Clear", SizeKt.size_3ABfNKs(Modifier.Companion, (float) 18), ColorKt.Color(4288455599L), $composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit unsaveIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-719671010, $changed, -1, "com.zalrotor.app.savedItems.ComposableSingletons$SavedItem_ScreenKt.lambda$-719671010.<anonymous> (SavedItem Screen.kt:425)");
            }
            // Filled Favorite icon at 20 dp with the content description "Unsave item" and its own
            // fixed colour.
            IconKt.Icon_ww6aTOc(FavoriteKt.getFavorite(Icons.Filled.INSTANCE), "Unsave item", SizeKt.size_3ABfNKs(Modifier.Companion, (float) 20), ColorKt.Color(4293870660L), $composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
