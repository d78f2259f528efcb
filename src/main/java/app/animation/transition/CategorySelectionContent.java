/*
 * Renders one step of the sell flow's category selection for a navigation entry. The mode picks
 * the screen: 0 is main category, 1 is subcategory, 2 is type selection, and any other value is
 * product brand. Each screen receives the listing view model, the navigate, back and refresh
 * callbacks, the entry cast to its route class, and the Compose composer and change flags. The
 * screen function's result is returned unchanged.
 */
package app.animation.transition;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.navigation.SellFlowNavigationKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CategorySelectionContent implements Function3 {
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function1 onNavigate;
    public final ListingViewmodel viewModel;
    public final int mode;

    /**
     * This constructor always fixes mode 2, the type selection screen; the other constructor takes
     * the mode as its first argument.
     */
    public CategorySelectionContent(Function0 callback0, Function0 callback02, Function1 callback1, ListingViewmodel listingViewmodel) {
        this.mode = 2;
        this.onNavigate = callback1;
        this.onBack = callback0;
        this.onRefresh = callback02;
        this.viewModel = listingViewmodel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts depend on the mode. A mode that does not match the entry's route class throws
        // ClassCastException, and a null change-flags value throws NullPointerException when
        // unboxed.
        switch (this.mode) {
            case 0:
                ZalrotorRoute.MainCategorySelectionScreen mainCategorySelectionScreen = (ZalrotorRoute.MainCategorySelectionScreen) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return SellFlowNavigationKt.mainCategorySelectionContent(this.onNavigate, this.onBack, this.onRefresh, this.viewModel, mainCategorySelectionScreen, composer, intValue);
            case 1:
                ZalrotorRoute.SubCategorySelectionScreen subCategorySelectionScreen = (ZalrotorRoute.SubCategorySelectionScreen) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return SellFlowNavigationKt.subCategorySelectionContent(this.onNavigate, this.onBack, this.onRefresh, this.viewModel, subCategorySelectionScreen, composer2, intValue2);
            case 2:
                ZalrotorRoute.TypeSelectionScreen typeSelectionScreen = (ZalrotorRoute.TypeSelectionScreen) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                // Type selection takes its callbacks in a different order (back, refresh,
                // navigate) from the other three screens, which take navigate first.
                return SellFlowNavigationKt.typeSelectionContent(this.onBack, this.onRefresh, this.onNavigate, this.viewModel, typeSelectionScreen, composer3, intValue3);
            default:
                ZalrotorRoute.ProductBrandSelectionScreen productBrandSelectionScreen = (ZalrotorRoute.ProductBrandSelectionScreen) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                // Every mode other than 0, 1 or 2 reaches this branch, so an unexpected mode fails
                // at the cast unless the entry is a product brand route.
                return SellFlowNavigationKt.productBrandSelectionContent(this.onNavigate, this.onBack, this.onRefresh, this.viewModel, productBrandSelectionScreen, composer4, intValue4);
        }
    }

    public CategorySelectionContent(int i, ListingViewmodel listingViewmodel, Function0 callback0, Function0 callback02, Function1 callback1) {
        this.mode = i;
        this.onNavigate = callback1;
        this.onBack = callback0;
        this.onRefresh = callback02;
        this.viewModel = listingViewmodel;
    }
}
