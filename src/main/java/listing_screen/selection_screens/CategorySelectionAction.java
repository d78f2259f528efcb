/*
 * Click handler for a category row. It sends a SelectCategoryEvent to the view model, then
 * navigates to the subcategory selection screen when the category has any subcategories. When it
 * has none, it calls the skip callback, so a category without children never opens an empty next
 * step.
 */
package listing_screen.selection_screens;

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.navigation.ZalrotorRoute;

import app.listing_screen.ui.SelectCategoryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategorySelectionAction implements Function0 {
    public final ListingViewmodel $viewModel;
    public final CategoryWithSubcategories $category;
    public final Function1 $onNavigate;
    public final Function0 $onSkip;

    public CategorySelectionAction(ListingViewmodel listingViewmodel, CategoryWithSubcategories categoryWithSubcategories, Function1 onNavigate, Function0 onSkip) {
        this.$viewModel = listingViewmodel;
        this.$category = categoryWithSubcategories;
        this.$onNavigate = onNavigate;
        this.$onSkip = onSkip;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.onEvent(new SelectCategoryEvent(this.$category));
        // getSubcategories is used without a null check, so it must return a list; only an empty
        // list leads to the skip.
        if (!this.$category.getSubcategories().isEmpty()) {
            this.$onNavigate.invoke(ZalrotorRoute.SubCategorySelectionScreen.INSTANCE);
        } else {
            this.$onSkip.invoke();
        }
        return Unit.INSTANCE;
    }
}
