/*
 * A zero-argument click action that hands a product's id to an item callback. Renderers build one
 * per item and keep it remembered in the composer. Invoking it reads the id from the stored
 * product at click time and passes it to onItemClick. The callback's own result is dropped, and
 * the action returns Unit.
 */
package app.search.ui;

import com.zalrotor.app.search.ProductSearchResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductClickAction implements Function0 {
    // 0 from ProductItemsRenderer, 1 from FlaggedProductItemsRenderer
    public final int variant;
    public final Function1 onItemClick;
    public final ProductSearchResult product;

    /**
     * All three fields are final, so a remembered instance always reports the product it was built
     * with.
     */
    public ProductClickAction(final Function1 onItemClick, final ProductSearchResult product, final int variant) {
        this.variant = variant;
        this.onItemClick = onItemClick;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work, so the variant does not change the outcome; for example
        // 0 takes the first case, while 1 or any other value takes the default.
        switch (this.variant) {
            case 0: {
                final String id = this.product.getId();
                // onItemClick receives the id string alone, not the ProductSearchResult.
                this.onItemClick.invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                final String id = this.product.getId();
                this.onItemClick.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}
