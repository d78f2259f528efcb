/*
 * Click handler for a product type row. It sends a SelectProductTypeEvent to the view model first,
 * then follows the type's getCanHaveBrand flag: it navigates to the brand selection screen or
 * calls the skip callback.
 */
package listing_screen.selection_screens;

import com.zalrotor.app.database.data_classes.NavProductTypeEntity;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.navigation.ZalrotorRoute;

import app.listing_screen.ui.SelectProductTypeEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductTypeSelectionAction implements Function0 {
    public final ListingViewmodel $viewModel;
    public final NavProductTypeEntity $productType;
    public final Function1 $onNavigate;
    public final Function0 $onSkip;

    public ProductTypeSelectionAction(ListingViewmodel listingViewmodel, NavProductTypeEntity navProductTypeEntity, Function1 onNavigate, Function0 onSkip) {
        this.$viewModel = listingViewmodel;
        this.$productType = navProductTypeEntity;
        this.$onNavigate = onNavigate;
        this.$onSkip = onSkip;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.onEvent(new SelectProductTypeEvent(this.$productType));
        // The flag alone decides the route. Unlike the category and subcategory handlers, no child
        // list is checked here, so a type flagged for brands always opens brand selection.
        if (this.$productType.getCanHaveBrand()) {
            this.$onNavigate.invoke(ZalrotorRoute.ProductBrandSelectionScreen.INSTANCE);
        } else {
            this.$onSkip.invoke();
        }
        return Unit.INSTANCE;
    }
}
