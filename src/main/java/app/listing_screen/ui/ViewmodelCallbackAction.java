/*
 * A no-argument action that first updates the listing view model and only then runs the captured
 * callback. Selectors 0 and 1 save the draft. Selector 2 and any other value send an event built
 * with a null argument.
 */
package app.listing_screen.ui;

import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ViewmodelCallbackAction implements Function0 {
    public final int selector;
    public final ListingViewmodel viewmodel;
    public final Function0 callback;

    public ViewmodelCallbackAction(ListingViewmodel viewmodel, Function0 callback, int selector) {
        this.selector = selector;
        this.viewmodel = viewmodel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Saving comes before the callback; swapping the order would let the callback run
                // before the draft is saved.
                this.viewmodel.persistDraftNow();
                this.callback.invoke();
                break;
            case 1:
                this.viewmodel.persistDraftNow();
                this.callback.invoke();
                break;
            case 2:
                BrandSelectedEvent event1 = new BrandSelectedEvent(null);
                this.viewmodel.onEvent(event1);
                this.callback.invoke();
                break;
            default:
                CategoryGridUpdater event2 = new CategoryGridUpdater(null);
                this.viewmodel.onEvent(event2);
                this.callback.invoke();
                break;
        }
        // Every selector returns the shared Unit.
        return Unit.INSTANCE;
    }
}
