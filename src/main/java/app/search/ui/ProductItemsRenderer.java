/*
 * Renders one product search result for each lazy-list item index. The boxed Function4 entry
 * unboxes its arguments and calls the typed invoke. That method decides from change bits for the
 * scope and the index whether to skip, and otherwise reads products[index]. It remembers a
 * ProductClickAction of variant 0 keyed on the callback and the product. It then calls
 * SearchScreenKt.showProductResultWithDefaults with the product, the shared state and metrics, the
 * flag false and that action.
 */
package app.search.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.search.ProductSearchResult;
import com.zalrotor.app.selling.productMetrics.ProductMetricsCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import ui.AboutRepository;

import java.util.List;

public final class ProductItemsRenderer implements Function4 {
    public final List products;
    public final AboutRepository state;
    public final ProductMetricsCallback metrics;
    public final Function1 onItemClick;

    /**
     * The list is kept by reference, so items are read from whatever the list holds when each item
     * composes.
     */
    public ProductItemsRenderer(final List products, final AboutRepository state, final ProductMetricsCallback metrics, final Function1 onItemClick) {
        this.products = products;
        this.state = state;
        this.metrics = metrics;
        this.onItemClick = onItemClick;
    }

    @Composable
    public final void invoke(final LazyItemScope items, final int index, final Composer composer, final int changed) {
        int dirty;
        // Zero in bits 0x6 means the caller gave no answer for the scope, so the composer's check
        // sets 4 if it changed or 2 if not.
        if ((changed & 0x6) == 0x0) {
            dirty = (composer.changed(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index uses bits 0x30, set to 32 when it changed and 16 when not.
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.changed(index) ? 32 : 16);
        }
        // Skip the item when neither the scope nor the index changed
        if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // index must be a valid position in products, or List.get throws
            // IndexOutOfBoundsException.
            final ProductSearchResult product = (ProductSearchResult)this.products.get(index);
            // The group opened here is closed by endReplaceGroup before the method returns.
            composer.startReplaceGroup(429720759);
            final Function1 onItemClick = this.onItemClick;
            // The non-short-circuit | keeps both changed calls running on every pass.
            final boolean o = composer.changed(onItemClick) | composer.changed(product);
            Object rememberedValue = composer.rememberedValue();
            // The action is rebuilt only on first composition, when the slot is Empty, or when
            // onItemClick or product changed.
            if (o || rememberedValue == Composer.Companion.getEmpty()) {
                // Variant 0 picks the first switch case, which passes the product's id to
                // onItemClick.
                rememberedValue = new ProductClickAction(onItemClick, product, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            // false here is the one call argument that differs from FlaggedProductItemsRenderer,
            // which passes true.
            SearchScreenKt.showProductResultWithDefaults(product, this.state, this.metrics, false, (Function0)rememberedValue, composer);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // The composer keeps this item's previous output instead of running the body.
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(final Object scope, final Object index, final Object composer, final Object changed) {
        invoke((LazyItemScope)scope, ((Number)index).intValue(), (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
