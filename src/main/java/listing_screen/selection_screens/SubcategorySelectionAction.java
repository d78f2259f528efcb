/*
 * Click handler for a subcategory row. It sends a SelectSubcategoryEvent to the view model, then
 * moves on to the product type selection screen when the subcategory lists any product types. When
 * that list is empty, it calls the skip callback instead.
 */
package listing_screen.selection_screens;

import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.navigation.ZalrotorRoute;

import app.listing_screen.ui.SelectSubcategoryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubcategorySelectionAction implements Function0 {
    public final ListingViewmodel $viewModel;
    public final SubcategoryWithProductTypes $subcategory;
    public final Function1 $onNavigate;
    public final Function0 $onSkip;

    public SubcategorySelectionAction(ListingViewmodel listingViewmodel, SubcategoryWithProductTypes subcategoryWithProductTypes, Function1 onNavigate, Function0 onSkip) {
        this.$viewModel = listingViewmodel;
        this.$subcategory = subcategoryWithProductTypes;
        this.$onNavigate = onNavigate;
        this.$onSkip = onSkip;
    }

    @Override
    public final Object invoke() {
        // The event goes out before either branch, so the view model records the choice even when
        // the flow skips ahead.
        this.$viewModel.onEvent(new SelectSubcategoryEvent(this.$subcategory));
        // getProductTypes is used without a null check, so it must return a list; an empty list is
        // the only case that takes the skip path.
        if (!this.$subcategory.getProductTypes().isEmpty()) {
            this.$onNavigate.invoke(ZalrotorRoute.TypeSelectionScreen.INSTANCE);
        } else {
            this.$onSkip.invoke();
        }
        return Unit.INSTANCE;
    }
}
