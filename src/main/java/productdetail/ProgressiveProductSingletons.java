/*
 * Holds three shared composable lambdas for the progressive product screen: a back-arrow icon, a
 * share icon, and a row saying standard checkout is unavailable. Each field wraps a
 * ComposeLambdaRouter created with its own tag, and the static $lambda methods expose the private
 * render methods. Each render method either skips, when Compose reports no change and nothing
 * forces a run, or draws its UI, wrapped in trace events while tracing is on. The lambdas are
 * built once, at class initialisation, and reused.
 */
package productdetail;

import androidx.compose.foundation.layout.Arrangement;
import app.composables.bridge.PaddingKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.composables.bridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.ShareKt;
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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.selling.myProducts.ComposeLambdaRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ProgressiveProductSingletons {
    /**
     * The key passed to composableLambdaInstance matches the trace key used in renderBackIcon. The
     * false argument marks the lambda as not tracked.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(301834586, false,
            new ComposeLambdaRouter(16));
    public static final ComposableLambda shareIconLambda = ComposableLambdaKt.composableLambdaInstance(-1403964093, false,
            new ComposeLambdaRouter(17));
    public static final ComposableLambda unavailableCheckoutLambda = ComposableLambdaKt.composableLambdaInstance(-682688234, false,
            new ComposeLambdaRouter(18));

    /**
     * Delegates with the same Composer and mask, so the skip decision is made in renderBackIcon.
     */
    public static Unit backIconContent$lambda$0(Composer it, int $changed) {
        return renderBackIcon(it, $changed);
    }

    public static Unit shareIconContent$lambda$1(Composer it, int $changed) {
        return renderShareIcon(it, $changed);
    }

    public static Unit unavailableCheckoutContent$lambda$2(Composer it, int $changed) {
        return renderUnavailableCheckout(it, $changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderBackIcon(Composer $composer, int $changed) {
        // The first argument is true unless the mask's low two bits equal 2, and bit 0 forces
        // execution. When the body is skipped, skipToGroupEnd must be called to keep the
        // composition's groups in step.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(301834586, $changed, -1, "com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.ComposableSingletons$ProgressiveProductContentKt.lambda$301834586.<anonymous> (ProgressiveProductContent.kt:307)");
            }
            // The back arrow comes from the auto-mirrored set, so it flips in right-to-left
            // layouts. "Back" is passed as its content description.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, ColorKt.Color(4294967295L), $composer, 3120, 4);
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
    private static final Unit renderShareIcon(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1403964093, $changed, -1, "com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.ComposableSingletons$ProgressiveProductContentKt.lambda$-1403964093.<anonymous> (ProgressiveProductContent.kt:318)");
            }
            // A share icon from the default filled set, with the same tint value as the back icon
            // and "Share" as its description.
            IconKt.Icon_ww6aTOc(ShareKt.getShare(Icons.INSTANCE.getDefault()), "Share", null, ColorKt.Color(4294967295L), $composer, 3120, 4);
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
    private static final Unit renderUnavailableCheckout(Composer $composer, int $changed) {
        // Same skip rule as the icon renderers: the low two bits equal to 2 allow a skip unless
        // bit 0 forces the run.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-682688234, $changed, -1, "com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.ComposableSingletons$ProgressiveProductContentKt.lambda$-682688234.<anonymous> (ProgressiveProductContent.kt:649)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The row gets 12 dp of padding on every side, applied through the materialised
            // modifier below.
            Modifier rowModifier = PaddingKt.padding_3ABfNKs(modifierCompanion, (float) 12);
            // Vertical centring is handed to the row's measure policy, so the icon and the text
            // line up.
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = androidx.compose.animation.core.b_2.j(10, Arrangement.INSTANCE, centerVertically, $composer, 54);
            // The composite key hash, the local map and the materialised modifier are read before
            // the node starts, because they are written into the node after it is created or
            // reused.
            int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // Emitting a layout node needs an applier, and invalidApplier reports the case where
            // there is none.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new node is created, and on recomposition the existing node
            // is reused. Either way, the endNode call below must close it.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer nodeComposer = $composer;
            androidx.media3.effect.d0.s(companion2, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, materializedModifier,
                    androidx.media3.effect.d0.l(companion2, nodeComposer, hash, nodeComposer));
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            ImageVector info = InfoKt.getInfo(Icons.INSTANCE.getDefault());
            long tint = ColorKt.Color(4288455599L);
            // A 16 dp info icon with no content description, so it is treated as decorative. Its
            // tint uses the same colour value as the message text.
            IconKt.Icon_ww6aTOc(info, null, SizeKt.size_3ABfNKs(modifierCompanion, (float) 16), tint, $composer, 3504, 0);
            // The message is drawn at 12 sp with a 16 sp line height.
            TextKt.Text_Nvy7gAk("Standard checkout is unavailable for this item. Contact the seller to arrange payment and collection.", null, ColorKt.Color(4288455599L), null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, TextUnitKt.getSp(16), 0, false, 0, 0, null, null, $composer, 24960, 48, 260074);
            // Closes the node opened by startReusableNode. Every path that starts the node must
            // reach this call.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
