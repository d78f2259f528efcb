/*
 * Supplies FlowRow content for one list and picks the renderer by mode: 0 uses the seller delivery
 * row, 1 the category filter chips, and any other value the brand filter chips.
 */
package app.listing.seller_options;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import app.filters.FilterMainScreen;

import java.util.List;

public final class FlowRowContentLambda implements kotlin.jvm.functions.Function3 {
    public final int mode;
    public final List items;

    public FlowRowContentLambda(List list, int mode) {
        this.mode = mode;
        this.items = list;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int mode = this.mode;
        FlowRowScope scope = (FlowRowScope) arg1;
        Composer composer = (Composer) arg2;
        // The third argument must be a boxed Integer; it is unboxed and passed as the flag word.
        int changed = (Integer) arg3;
        switch (mode) {
            case 0: {
                return SellerOptionsKt.sellerDeliveryFlowRow(this.items, scope, composer, changed);
            }
            case 1: {
                return FilterMainScreen.categoryFilterChips(this.items, scope, composer, changed);
            }
        }
        return FilterMainScreen.brandFilterChips(this.items, scope, composer, changed);
    }
}
