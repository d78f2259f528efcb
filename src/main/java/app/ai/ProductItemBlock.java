/*
 * Draws one product card per lazy-list index with AiProductCardCompact, handing it the shared
 * click handler and compact flag. The boxed invoke converts its four Object arguments and passes
 * them to the typed invoke. The typed invoke reads the Compose change bits and either draws the
 * card or skips it.
 */
package app.ai;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.database.data_classes.Product;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ProductItemBlock implements Function4 {
    public final List products;
    public final Function1 onClick;
    public final boolean compact;

    public ProductItemBlock(List products, boolean compact, Function1 onClick) {
        this.products = products;
        this.onClick = onClick;
        this.compact = compact;
    }

    @Composable
    public final void invoke(LazyItemScope $this$item, final int index, Composer $composer, int $changed) {
        int $changed2;
        // When the caller supplied no state for the scope, the composer is asked whether the scope
        // changed. The answer is recorded as 4 (changed) or 2 (same).
        if (($changed & 6) == 0) {
            $changed2 = ($composer.changed($this$item) ? 4 : 2) | $changed;
        } else {
            $changed2 = $changed;
        }
        // The index uses bits 16 and 32 in the same way. For example, if the composer reports a
        // new index, 32 is ORed in.
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(index) ? 32 : 16;
        }
        // Skipping needs the bits under mask 147 to equal 146, meaning both arguments are marked
        // "same" and bit 128 is set. For example, 2 | 32 = 34 masks to 34, so the card is drawn.
        if ($composer.shouldExecute(($changed2 & 147) != 146, ($changed2 & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $changed2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // List.get throws if the index lies past the end of products, and the cast throws if
            // the element is not a Product.
            Product product = (Product) this.products.get(index);
            // The start and end replace-group calls must stay paired around the card call.
            $composer.startReplaceGroup(1058976630);
            ZalrotorAiScreenKt.AiProductCardCompact(product, this.onClick, this.compact, $composer, 0, 0);
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Taken when nothing relevant changed, so the card from the previous pass is kept.
        $composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
