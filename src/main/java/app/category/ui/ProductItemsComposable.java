/*
 * Renders each row of a lazy list as a product card by fetching the ProductSummary at the row's
 * index from the stored list and passing it to ListViewCard. The four-argument invoke unboxes its
 * arguments and calls the typed invoke, which builds a dirty mask from the changed flags and
 * either composes the card or skips the group.
 */
package app.category.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.databaseRepositories.ProductSummary;
import kotlin.jvm.functions.Function4;
import app.productgrid.image.ProductViewKt;

import java.util.List;

public final class ProductItemsComposable implements Function4 {
    public final List items;
    public ProductItemsComposable(List items) {
        this.items= items;
    }
    @Composable
    public final void invoke(LazyItemScope $this$items, int index, Composer composer, int changed) {
        int dirty;
        // When the caller has not already settled the scope's bits (mask 6), the composer is
        // asked, and 4 or 2 is added for changed or unchanged; index works the same way with mask
        // 48, adding 32 or 16.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed($this$items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The list must hold ProductSummary objects and index must be within its bounds, or
            // this throws ClassCastException or IndexOutOfBoundsException.
            ProductSummary it= (ProductSummary) this.items.get(index);
            composer.startReplaceGroup(-1452100487);
            ProductViewKt.ListViewCard(it, null, composer, ProductSummary.$stable, 2);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
