/*
 * Holds four reusable composable bodies: a bold "Post" label and a "Join" label for button rows, a
 * lazy-list item that calls UiPathHelpers.spacerHeight with 100, and a small white close icon.
 * Each is wrapped once at class load by composableLambdaInstance with its own key, and the body
 * repeats that key in traceEventStart. The public *Content methods let other code run the private
 * bodies directly. Every body first asks the composer whether it may skip, and it brackets its
 * work in trace events only while tracing is on.
 */
package app.priberex.ui;

import app.composables.bridge.ColorSchemeKt;
import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import app.composables.bridge.IconKt;
import androidx.compose.material3.MaterialTheme;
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
import androidx.compose.ui.unit.TextUnitKt;

import app.filters.LambdaDispatcher;
import app.ui.graphics.UiPathHelpers;
import app.userprofile.ComposableDispatch;

public abstract class AddNeededPostSingletons {
    /**
     * Each key here must match the one its body passes to traceEventStart. The false flag leaves
     * these instances untracked, which suits bodies that capture no state of their own.
     */
    public static final ComposableLambda postLabel = ComposableLambdaKt.composableLambdaInstance(1025618204, false, new LambdaDispatcher(18));
    public static final ComposableLambda closeIcon = ComposableLambdaKt.composableLambdaInstance(-1612447856, false, new ComposableDispatch(17));
    public static final ComposableLambda spacer = ComposableLambdaKt.composableLambdaInstance(1945232032, false, new LambdaDispatcher(19));
    public static final ComposableLambda joinLabel = ComposableLambdaKt.composableLambdaInstance(-1198435489, false, new LambdaDispatcher(20));

    /**
     * Each content method is a thin public entry point that returns Unit after the matching
     * private body has either drawn or skipped.
     */
    public static kotlin.Unit closeIconContent(Composer composer, int changed) {
        return closeIcon$lambda$4(composer, changed);
    }

    public static kotlin.Unit joinLabelContent(RowScope scope, Composer composer, int changed) {
        return joinLabel$lambda$3(scope, composer, changed);
    }

    public static kotlin.Unit spacerContent(LazyItemScope scope, Composer composer, int changed) {
        return spacer$lambda$2(scope, composer, changed);
    }

    public static kotlin.Unit postLabelContent(RowScope scope, Composer composer, int changed) {
        return postLabel$lambda$1(scope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final kotlin.Unit postLabel$lambda$1(RowScope TextButton, Composer $composer, int $changed) {
        // Skips when $changed has the 16 bit set and the 1 bit clear, meaning the caller reports
        // nothing changed. For example, 16 skips, while 0 or 17 runs the body.
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            // skipToGroupEnd must be called on the skip path so the composer moves past this
            // group's stored content instead of losing it.
            $composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1025618204, $changed, -1, "com.zalrotor.app.pribeRex.presentation.ComposableSingletons$AddNeededPostScreenKt.lambda$1025618204.<anonymous> (AddNeededPostScreen.kt:233)");
        }
        // Draws "Post" at 14 sp in bold, with every other text argument left at zero or null.
        TextKt.Text_Nvy7gAk("Post", null, 0L, null, TextUnitKt.getSp(14), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1597446, 0, 262062);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final kotlin.Unit joinLabel$lambda$3(RowScope $this$Button, Composer $composer, int $changed) {
        // Same skip rule as the Post label: only a caller value with 16 set and 1 clear skips.
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1198435489, $changed, -1, "com.zalrotor.app.pribeRex.presentation.ComposableSingletons$AddNeededPostScreenKt.lambda$-1198435489.<anonymous> (AddNeededPostScreen.kt:1045)");
        }
        long l = TextUnitKt.getSp(12);
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int $dirty = MaterialTheme.$stable;
        // Colors "Join" at 12 sp with the theme's onPrimary color. The color is read from
        // MaterialTheme through the composer during this composition, so the label follows theme
        // changes.
        TextKt.Text_Nvy7gAk("Join", null, ColorSchemeKt.getOnPrimary_0d7_KjU(materialTheme.getColorScheme($composer, $dirty)), null, l, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 24582, 0, 262122);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final kotlin.Unit spacer$lambda$2(LazyItemScope item, Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1945232032, $changed, -1, "com.zalrotor.app.pribeRex.presentation.ComposableSingletons$AddNeededPostScreenKt.lambda$1945232032.<anonymous> (AddNeededPostScreen.kt:477)");
        }
        // Passes 100 and the empty Modifier to UiPathHelpers.spacerHeight; its boolean result
        // decides whether traceEventEnd runs here.
        if (UiPathHelpers.spacerHeight(100, Modifier.Companion, $composer, 6)) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final kotlin.Unit closeIcon$lambda$4(Composer $composer, int $changed) {
        // Bodies without a scope parameter test the low two bits instead: $changed of 2 skips,
        // while 0, 1 or 3 runs the body.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1612447856, $changed, -1, "com.zalrotor.app.pribeRex.presentation.ComposableSingletons$AddNeededPostScreenKt.lambda$-1612447856.<anonymous> (AddNeededPostScreen.kt:395)");
            }
            ImageVector close = CloseKt.getClose(Icons.INSTANCE.getDefault());
            long white = ColorKt.Color(4294967295L);
            // Sizes the icon to 12 dp through the size modifier.
            Modifier iconModifier = SizeKt.size_3ABfNKs(Modifier.Companion, (float) 12);
            // Passes a null content description for the close glyph.
            IconKt.Icon_ww6aTOc(close, null, iconModifier, white, $composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
