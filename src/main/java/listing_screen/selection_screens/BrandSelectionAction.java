/*
 * Click handler for a brand entry. It first reports the brand to the view model as a
 * BrandSelectedEvent. It then reads the current product type from the captured state and either
 * opens model selection for that brand's id or calls the skip callback. The event is sent before
 * either branch, so the view model holds the brand before any navigation happens.
 */
package listing_screen.selection_screens;

import androidx.compose.runtime.State;

import com.zalrotor.app.database.data_classes.Brand;
import com.zalrotor.app.database.data_classes.NavProductTypeEntity;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.navigation.ZalrotorRoute;

import app.listing_screen.ui.BrandSelectedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BrandSelectionAction implements Function0<Unit> {
    public final ListingViewmodel $viewModel;
    public final Brand $brand;
    public final Function1 $onNavigate;
    public final Function0 $onSkip;
    public final State $productTypeState$delegate;

    public BrandSelectionAction(ListingViewmodel listingViewmodel, Brand brand, Function1 onNavigate, Function0 onSkip, State state) {
        this.$viewModel = listingViewmodel;
        this.$brand = brand;
        this.$onNavigate = onNavigate;
        this.$onSkip = onSkip;
        this.$productTypeState$delegate = state;
    }

    @Override
    public final Unit invoke() {
        this.$viewModel.onEvent(new BrandSelectedEvent(this.$brand));
        NavProductTypeEntity productType = (NavProductTypeEntity) this.$productTypeState$delegate.getValue();
        // A null product type takes the skip path, the same as a type whose getCanHaveModel is
        // false. Model selection opens only for a non-null type that allows models.
        if (productType != null && productType.getCanHaveModel()) {
            this.$onNavigate.invoke(new ZalrotorRoute.ProductModelSelectionScreen(this.$brand.getId()));
        } else {
            this.$onSkip.invoke();
        }
        return Unit.INSTANCE;
    }
}
