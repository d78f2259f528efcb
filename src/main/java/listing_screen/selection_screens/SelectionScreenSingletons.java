/*
 * Holds four shared composable lambdas for selection screens: a search placeholder text, a search
 * icon, a clear-search icon and a retry label. Each is created once as a static ComposableLambda
 * around a dispatcher object. The public static methods forward straight to private bodies that do
 * the drawing. Each body draws only when the composer reports that it cannot skip, and brackets
 * its drawing with trace events that run only while tracing is in progress.
 */
package listing_screen.selection_screens;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;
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
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.community.videos.ComposableSingletonDispatcher;

import listing.helpers.ComposableDispatchLambda;

import kotlin.Unit;

public abstract class SelectionScreenSingletons {
    /**
     * Each lambda is static final, so it is built once at class load and shared by every caller;
     * the false argument creates it untracked.
     */
    public static final ComposableLambda searchPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(-1892743482, false,
            new ComposableSingletonDispatcher(15));
    public static final ComposableLambda searchIconLambda = ComposableLambdaKt.composableLambdaInstance(51228423, false,
            new ComposableSingletonDispatcher(16));
    public static final ComposableLambda clearIconLambda = ComposableLambdaKt.composableLambdaInstance(-269343551, false,
            new ComposableSingletonDispatcher(17));
    public static final ComposableLambda retryTextLambda = ComposableLambdaKt.composableLambdaInstance(1612835828, false,
            new ComposableDispatchLambda(15));

    /**
     * These static entry points take the composer and flags and return Unit, so they can serve as
     * plain function bodies; each one only calls its private counterpart.
     */
    public static Unit searchIcon(Composer composer, int i) {
        return searchIconContent(composer, i);
    }

    public static Unit searchPlaceholder(Composer composer, int i) {
        return searchPlaceholderContent(composer, i);
    }

    public static Unit clearIcon(Composer composer, int i) {
        return clearIconContent(composer, i);
    }

    public static Unit retryText(RowScope scope, Composer composer, int i) {
        return retryTextContent(scope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit retryTextContent(RowScope scope, Composer composer, int i) {
        // Forces a null check on the row scope, which the body otherwise does not use.
        scope.getClass();
        // The body runs unless the flag bits in i say it may be skipped. When it is skipped,
        // skipToGroupEnd keeps the label from the last composition.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1612835828, i, -1,
                        "com.zalrotor.app.listing_screen.selection_screens.ComposableSingletons$Brands_Selection_ScreenKt.lambda$1612835828.<anonymous> (Brands Selection Screen.kt:239)");
            }
            // Draws the fixed label with every optional Text argument left null, zero or false.
            TextKt.Text_Nvy7gAk("Try Again", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Returns Unit whether the label was drawn or skipped, so callers cannot tell which
        // happened.
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit searchIconContent(Composer composer, int i) {
        // Uses the same skip rule as the retry label, applied to the composer flags alone.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(51228423, i, -1,
                        "com.zalrotor.app.listing_screen.selection_screens.ComposableSingletons$Brands_Selection_ScreenKt.lambda$51228423.<anonymous> (Brands Selection Screen.kt:136)");
            }
            // The search icon has a null content description and uses the same color constant as
            // the placeholder and the clear icon.
            IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.INSTANCE.getDefault()), null, null,
                    ColorKt.Color(4287137928L), composer, 3120, 4);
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
    private static final Unit searchPlaceholderContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1892743482, i, -1,
                        "com.zalrotor.app.listing_screen.selection_screens.ComposableSingletons$Brands_Selection_ScreenKt.lambda$-1892743482.<anonymous> (Brands Selection Screen.kt:121)");
            }
            // The placeholder text is 14 sp in the shared color constant; the other Text arguments
            // stay null or zero.
            TextKt.Text_Nvy7gAk("Search brands...", null, ColorKt.Color(4287137928L), null, TextUnitKt.getSp(14),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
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
    private static final Unit clearIconContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-269343551, i, -1,
                        "com.zalrotor.app.listing_screen.selection_screens.ComposableSingletons$Brands_Selection_ScreenKt.lambda$-269343551.<anonymous> (Brands Selection Screen.kt:141)");
            }
            ImageVector close = CloseKt.getClose(Icons.INSTANCE.getDefault());
            long gray = ColorKt.Color(4287137928L);
            // Unlike the search icon, this one has a content description and a fixed 18 dp size
            // set through the size modifier.
            IconKt.Icon_ww6aTOc(close, "Clear search",
                    SizeKt.size_3ABfNKs(Modifier.Companion, (float) 18), gray, composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When nothing changed, this branch leaves the icon as it was last drawn.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
