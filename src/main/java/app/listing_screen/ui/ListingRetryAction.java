/*
 * A no-argument action that either sends the retry event to the listing view model or asks it to
 * reload brands, depending on the selector given at construction.
 */
package app.listing_screen.ui;

import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ListingRetryAction implements Function0 {
    public final int selector;
    public final ListingViewmodel viewmodel;

    public ListingRetryAction(ListingViewmodel viewmodel, int selector) {
        this.selector = selector;
        this.viewmodel = viewmodel;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.viewmodel.onEvent(ListingRetryEvent.INSTANCE);
                break;
            // Every selector other than 0 triggers the brand reload.
            default:
                this.viewmodel.retryLoadBrands();
                break;
        }
        // Both branches return Unit.
        return Unit.INSTANCE;
    }
}
