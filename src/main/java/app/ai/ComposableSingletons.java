/*
 * Holds six ComposableLambda singletons for the AI chat screen: a lazy-list spacer, a
 * typing-indicator item, a retry label, a back icon, an AI badge and a lock icon. Each field is
 * created once, when the class loads, with composableLambdaInstance and a fixed key equal to the
 * trace key of one private content method. Public static wrappers forward to those content
 * methods. Every content method follows one shape: it asks the composer whether to run, emits its
 * UI between optional trace start and end calls, or otherwise skips to the group end.
 */
package app.ai;

import app.checkout.ui.ComposableFunction3Dispatch;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import app.composables.bridge.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.LockKt;
import app.composables.bridge.IconKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.d_2;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.media3.effect.d0;

import composeutil.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ComposableSingletons {
    /**
     * The key 1496990375 is the number spacerItemContent passes to traceEventStart, and false
     * turns off the lambda's tracked flag; the six keys in this class are all distinct.
     */
    public static final ComposableLambda spacerItemLambda = ComposableLambdaKt.composableLambdaInstance(1496990375, false, new ComposableFunction3Dispatch(9));

    /**
     * Key 1759840044 pairs with typingIndicatorItemContent, and key 860189077 below pairs with
     * retryLabelContent.
     */
    public static final ComposableLambda typingIndicatorLambda = ComposableLambdaKt.composableLambdaInstance(1759840044, false, new ComposableFunction3Dispatch(7));

    public static final ComposableLambda retryLabelLambda = ComposableLambdaKt.composableLambdaInstance(860189077, false, new ComposableFunction3Dispatch(8));

    /**
     * The three fields built with d_2 use keys 83241370, 384036211 and 384815540, which match
     * backIconContent, aiBadgeContent and lockIconContent in that order.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(83241370, false, new d_2(17));

    public static final ComposableLambda aiBadgeLambda = ComposableLambdaKt.composableLambdaInstance(384036211, false, new d_2(18));

    public static final ComposableLambda lockIconLambda = ComposableLambdaKt.composableLambdaInstance(384815540, false, new d_2(19));

    /**
     * Each public wrapper passes its arguments unchanged to the matching private content method
     * and returns that method's Unit result, so callers outside the class can reach the content.
     */
    public static Unit aiBadge(Composer composer, int i) {
        return aiBadgeContent(composer, i);
    }

    public static Unit spacerItem(LazyItemScope lazyItemScope, Composer composer, int i) {
        return spacerItemContent(lazyItemScope, composer, i);
    }

    public static Unit lockIcon(Composer composer, int i) {
        return lockIconContent(composer, i);
    }

    public static Unit backIcon(Composer composer, int i) {
        return backIconContent(composer, i);
    }

    public static Unit retryLabel(RowScope rowScope, Composer composer, int i) {
        return retryLabelContent(rowScope, composer, i);
    }

    public static Unit typingIndicatorItem(LazyItemScope lazyItemScope, Composer composer, int i) {
        return typingIndicatorItemContent(lazyItemScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit typingIndicatorItemContent(LazyItemScope lazyItemScope, Composer composer, int i) {
        // (i & 17) != 16 is false only when bit 16 is set and bit 1 is clear. For example, i = 16
        // gives false, which asks shouldExecute to skip, while i = 0 or i = 17 gives true. The low
        // bit i & 1 is passed as the second argument, and when shouldExecute returns false,
        // skipToGroupEnd keeps what was emitted before.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            // Tracing is only touched while a trace is recording, and the number given to
            // traceEventStart is this lambda's key.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1759840044, i, -1, "com.zalrotor.app.ai.ComposableSingletons$ZalrotorAiScreenKt.lambda$1759840044.<anonymous> (ZalrotorAiScreen.kt:260)");
            }
            ZalrotorAiScreenKt.TypingIndicator(composer, 0);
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
    private static final Unit retryLabelContent(RowScope rowScope, Composer composer, int i) {
        // Methods with a scope receiver test (i & 17) != 16, while the receiverless methods below
        // test (i & 3) != 2.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(860189077, i, -1, "com.zalrotor.app.ai.ComposableSingletons$ZalrotorAiScreenKt.lambda$860189077.<anonymous> (ZalrotorAiScreen.kt:272)");
            }
            // The trailing integers are flag masks tied to which Text arguments are supplied, so
            // adding or removing an argument means recomputing them.
            TextKt.Text_Nvy7gAk("Retry last prompt", null, ZalrotorAiScreenKt.colors.getErrorRed(composer, 0), null, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262074);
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
    private static final Unit spacerItemContent(LazyItemScope lazyItemScope, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1496990375, i, -1, "com.zalrotor.app.ai.ComposableSingletons$ZalrotorAiScreenKt.lambda$1496990375.<anonymous> (ZalrotorAiScreen.kt:283)");
            }
            // The helper emits the item and reports whether a trace is still in progress.
            if (ComposeHelpers.spacerAndIsTracing(8, Modifier.Companion, composer, 6)) {
                // Unlike the other methods, this one closes the trace based on the helper's return
                // value instead of a second isTraceInProgress call.
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconContent(Composer composer, int i) {
        // For the receiverless gate, i = 2 gives (2 & 3) = 2, so the test is false and
        // shouldExecute may skip; i = 0 or i = 3 gives true.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(83241370, i, -1, "com.zalrotor.app.ai.ComposableSingletons$ZalrotorAiScreenKt.lambda$83241370.<anonymous> (ZalrotorAiScreen.kt:346)");
            }
            Alignment contentAlignment = Alignment.Companion.getCenter();
            Modifier modifier = Modifier.Companion;
            // With false, propagateMinConstraints is off, so the Box does not push its minimum
            // constraints onto the icon.
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            // The key hash, composition locals and materialized modifier are gathered first
            // because they are applied to the node right after it starts.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            // A null applier means the code is not running under a UI composition, and
            // invalidApplier reports this as an error.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode opens the node that endNode closes further down. createNode builds
            // the node only while inserting, and useNode reuses the existing one on recomposition.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composer2 = composer;
            d0.s(companion, composer2, maybeCachedBoxMeasurePolicy, composer2, currentCompositionLocalMap);
            Updater.set_impl(composer2, materializeModifier, d0.l(companion, composer2, currentCompositeKeyHash, composer2));
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            long textSecondary = ZalrotorAiScreenKt.colors.getTextSecondary(composer, 0);
            // The float 18 is the dp size of the square icon, and the Box holds only this icon,
            // centred.
            IconKt.Icon_ww6aTOc(arrowBack, "Back", SizeKt.size_3ABfNKs(modifier, (float) 18), textSecondary, composer, 432, 0);
            composer.endNode();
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
    private static final Unit aiBadgeContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(384036211, i, -1, "com.zalrotor.app.ai.ComposableSingletons$ZalrotorAiScreenKt.lambda$384036211.<anonymous> (ZalrotorAiScreen.kt:383)");
            }
            long textMuted = ZalrotorAiScreenKt.colors.getTextMuted(composer, 0);
            long textSize = TextUnitKt.getSp(11);
            FontWeight bold = FontWeight.Companion.getBold();
            long letterSpacing = TextUnitKt.getSp(0.04);
            // Here the masks also cover the padding modifier, size, weight and letter spacing, so
            // they must change whenever these arguments do.
            TextKt.Text_Nvy7gAk("AI", PaddingKt.padding_VpY3zN4(Modifier.Companion, (float) 10, (float) 4), textMuted, null, textSize, null, bold, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 102260790, 0, 261800);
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
    private static final Unit lockIconContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(384815540, i, -1, "com.zalrotor.app.ai.ComposableSingletons$ZalrotorAiScreenKt.lambda$384815540.<anonymous> (ZalrotorAiScreen.kt:1013)");
            }
            Modifier modifier = Modifier.Companion;
            Alignment contentAlignment = Alignment.Companion.getCenter();
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composer2 = composer;
            d0.s(companion, composer2, maybeCachedBoxMeasurePolicy, composer2, currentCompositionLocalMap);
            Updater.set_impl(composer2, materializeModifier, d0.l(companion, composer2, currentCompositeKeyHash, composer2));
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            ImageVector lock = LockKt.getLock(Icons.INSTANCE.getDefault());
            // Accent is read directly as a field, while the other colours here come from getters
            // that take the composer.
            long accent = ZalrotorAiScreenKt.colors.accent;
            IconKt.Icon_ww6aTOc(lock, "Gated", SizeKt.size_3ABfNKs(modifier, (float) 11), accent, composer, 432, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
