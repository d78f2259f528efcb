/*
 * Draws a promotion summary as a horizontal row: the title in 14 sp text, then the date in 12 sp
 * text whose color and weight depend on whether the summary is highlighted. The row's layout node
 * is built inline through the Compose runtime. The node start and end calls must therefore stay
 * paired, and the setup steps must stay in sequence.
 */
package app.community.presentation;

import app.composables.bridge.ArrangementKt;
import androidx.compose.foundation.layout.Arrangement;
import app.composables.bridge.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.category.OfferIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import theme.CommunityColors;

/**
 * Composable content for promotion summary with appropriate styling.
 */
public final class PromotionSummaryContent implements Function2 {
    public final OfferIcon summary;
    public final boolean highlighted;
    public final long highlightColor;
    public final CommunityColors baseColor;

    public PromotionSummaryContent(OfferIcon summary, boolean highlighted, long highlightColor, CommunityColors baseColor) {
        this.summary = summary;
        this.highlighted = highlighted;
        this.highlightColor = highlightColor;
        this.baseColor = baseColor;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1700970436, changed, -1, "com.zalrotor.app.community.presentation.PromotionSummary.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreatePostScreen.kt:1001)");
            }

            // Applies 12 dp horizontal and 8 dp vertical padding around the row's content.
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, (float) 12, (float) 8);

            // Row container
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy_0680j_4((float) 6), Alignment.Companion.getCenterVertically(), composer, 54);

            // The key hash and the local map are collected before the node is started, then handed
            // to the setup calls once the node exists.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));

            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);

            ComposeUiNode.Companion companion = ComposeUiNode.Companion;

            Function0 factory = companion.getConstructor();

            // A Composer without an applier cannot emit layout nodes, so the error is reported
            // before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();

            // On first composition a new layout node is created from the factory. On recomposition
            // the existing node is reused in place.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Composer node = composer;

            androidx.media3.effect.d0.s(companion, node, measurePolicy, node, localMap);

            Updater.set_impl_2(node, materializedModifier, androidx.media3.effect.d0.l(companion, node, compositeKeyHash, node));

            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;

            // Title text
            OfferIcon summary = this.summary;
            // The title uses the default color and weight. Its defaults mask 262126 clears only
            // the bits 1 and 16, so only text and fontSize count as supplied.
            TextKt.Text_Nvy7gAk(summary.title, null, 0L, null, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);

            // Subtitle text
            boolean highlighted = this.highlighted;

            // For example, highlighted set to true gives highlightColor in bold, while false gives
            // the theme's secondary text color at normal weight.
            long subtitleColor = highlighted ? this.highlightColor : this.baseColor.getTextSecondary();

            FontWeight subtitleWeight;

            if (highlighted) {
                subtitleWeight = FontWeight.Companion.getBold();
            } else {
                subtitleWeight = FontWeight.Companion.getNormal();
            }

            // The last argument is the defaults mask. 262058 differs from the title's 262126 by
            // 68, which is 4 plus 64, clearing the default flags for color and fontWeight because
            // this call supplies both.
            TextKt.Text_Nvy7gAk(summary.date, null, subtitleColor, null, TextUnitKt.getSp(12), null, subtitleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262058);

            // This closes the node opened by startReusableNode. Without it, the composer's node
            // stack would be left unbalanced.
            composer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
