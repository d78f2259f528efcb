/*
 * Holds the message list's fixed composable pieces: six ComposableLambda instances created once in
 * static fields, and six private bodies covering an empty body, a spacer, two text labels and two
 * icons. Each public static wrapper forwards to one private body so that invoker classes can reach
 * it. For example, findSomeoneTextLambda wraps ComposableLambdaInvoker(0), whose call lands in
 * findSomeoneText and then findSomeoneTextBody. Every body follows one pattern: it asks the
 * Composer whether to execute, draws between trace events, or else skips to the group end.
 */
package app.messages.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.EditKt;
import app.composables.bridge.IconKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import app.common.ui.CommonCompositions;
import app.technician.find.ComposableLambdaFactory;
import kotlin.Unit;
import listing.helpers.ComposableDispatchLambda;

public abstract class MessageListComposableSingletons {
    /**
     * Each instance pairs a key with a block and passes false for the tracked flag. The key equals
     * the one its body hands to traceEventStart, as 1007497984 does for emptyBody, so the two
     * should be kept in step when either changes.
     */
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(
            1007497984, false, new ComposableLambdaFactory(16));

    public static final ComposableLambda spacerLambda = ComposableLambdaKt.composableLambdaInstance(
            1817731633, false, new ComposableDispatchLambda(29));

    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(
            -696098865, false, new ComposableLambdaFactory(14));

    /**
     * Kind 0 of ComposableLambdaInvoker calls findSomeoneText, so this lambda runs
     * findSomeoneTextBody when invoked with a RowScope, a Composer and boxed flags.
     */
    public static final ComposableLambda findSomeoneTextLambda = ComposableLambdaKt.composableLambdaInstance(
            -1373351566, false, new ComposableLambdaInvoker(0));

    /**
     * Kind 1 likewise routes to retryText and then retryTextBody.
     */
    public static final ComposableLambda retryTextLambda = ComposableLambdaKt.composableLambdaInstance(
            -1668982281, false, new ComposableLambdaInvoker(1));
    public static final ComposableLambda editIconLambda = ComposableLambdaKt.composableLambdaInstance(
            1368407480, false, new ComposableLambdaFactory(15));

    /**
     * Public entry points, each returning the private body's Unit unchanged. The scope arguments
     * on spacer, findSomeoneText and retryText fit the three-argument lambda shape; the bodies
     * draw without reading them.
     */
    public static Unit emptyContent(Composer composer, int i) { return emptyBody(composer, i); }
    public static Unit spacer(androidx.compose.foundation.lazy.LazyItemScope scope, Composer composer, int i) { return spacerBody(scope, composer, i); }
    public static Unit findSomeoneText(androidx.compose.foundation.layout.RowScope scope, Composer composer, int i) { return findSomeoneTextBody(scope, composer, i); }
    public static Unit retryText(androidx.compose.foundation.layout.RowScope scope, Composer composer, int i) { return retryTextBody(scope, composer, i); }
    public static Unit backIcon(Composer composer, int i) { return backIconBody(composer, i); }
    public static Unit editIcon(Composer composer, int i) { return editIconBody(composer, i); }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit emptyBody(Composer $composer, int $changed) {
        // The body runs unless the low two bits of $changed equal 2 and the composer allows
        // skipping. For example, $changed = 2 gives 2 & 3 = 2, which makes it a skip candidate,
        // while 0 gives 0 and forces execution. When it skips, skipToGroupEnd keeps the previous
        // output. When it runs, only trace events are emitted.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1007497984, $changed, -1, "com.zalrotor.app.messages.presentation.ComposableSingletons$MessagesListScreenKt.lambda$1007497984.<anonymous> (MessagesListScreen.kt:264)");
            }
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
    private static final Unit spacerBody(androidx.compose.foundation.lazy.LazyItemScope scope, Composer $composer, int $changed) {
        // Scoped bodies test two bits instead: $changed & 17 equals 16 only when bit 4 is set and
        // bit 0 is clear. So 16 gives 16 and may skip, while 17 gives 17 and must run.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1817731633, $changed, -1, "com.zalrotor.app.messages.presentation.ComposableSingletons$MessagesListScreenKt.lambda$1817731633.<anonymous> (MessagesListScreen.kt:167)");
            }
            if (CommonCompositions.spacerHeight(100, Modifier.Companion, $composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit findSomeoneTextBody(androidx.compose.foundation.layout.RowScope scope, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1373351566, $changed, -1, "com.zalrotor.app.messages.presentation.ComposableSingletons$MessagesListScreenKt.lambda$-1373351566.<anonymous> (MessagesListScreen.kt:368)");
            }
            // Only the text and a bold FontWeight are supplied, with every other style argument
            // left null or 0. The label is a fixed literal, so it is the same in every
            // composition.
            TextKt.Text_Nvy7gAk("Find Someone to Chat", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1572870, 0, 262078);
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
    private static final Unit retryTextBody(androidx.compose.foundation.layout.RowScope scope, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1668982281, $changed, -1, "com.zalrotor.app.messages.presentation.ComposableSingletons$MessagesListScreenKt.lambda$-1668982281.<anonymous> (MessagesListScreen.kt:384)");
            }
            // The text color is looked up through appColors.getAccentBlue each time this body
            // executes rather than being stored.
            TextKt.Text_Nvy7gAk("Retry Connection", null, MessagesListScreenKt.appColors.getAccentBlue($composer, 6), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262138);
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
    private static final Unit backIconBody(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-696098865, $changed, -1, "com.zalrotor.app.messages.presentation.ComposableSingletons$MessagesListScreenKt.lambda$-696098865.<anonymous> (MessagesListScreen.kt:196)");
            }
            // ArrowBack comes from the auto-mirrored icon set, which flips in right-to-left
            // layouts. The tint is read from appColors.getTextPrimary on each execution.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), null, null, MessagesListScreenKt.appColors.getTextPrimary($composer, 6), $composer, 48, 4);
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
    private static final Unit editIconBody(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1368407480, $changed, -1, "com.zalrotor.app.messages.presentation.ComposableSingletons$MessagesListScreenKt.lambda$1368407480.<anonymous> (MessagesListScreen.kt:209)");
            }
            // Edit comes from the default, non-mirrored icon set. It is tinted with the accent
            // blue, the same lookup retryTextBody uses for its text.
            IconKt.Icon_ww6aTOc(EditKt.getEdit(Icons.INSTANCE.getDefault()), null, null, MessagesListScreenKt.appColors.getAccentBlue($composer, 6), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
