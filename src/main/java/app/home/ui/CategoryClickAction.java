/*
 * A click callback that captures all four inputs at construction, so every call on one instance
 * takes the same branch. Invoke hands one argument to exactly one of the two callbacks and returns
 * kotlin.Unit.INSTANCE, as the Function0 contract requires.
 */
package app.home.ui;

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;
import com.zalrotor.app.navigation.ZalrotorRoute;

// Opens the seller upgrade route for the category's universe when the flag is set, otherwise selects the category.
public final class CategoryClickAction implements kotlin.jvm.functions.Function0 {
    public final boolean isSeller;
    public final kotlin.jvm.functions.Function1 onUpgrade;
    public final CategoryWithSubcategories category;
    public final kotlin.jvm.functions.Function1 onSelect;

    public CategoryClickAction(boolean isSeller, kotlin.jvm.functions.Function1 onUpgrade, CategoryWithSubcategories category, kotlin.jvm.functions.Function1 onSelect) {
        this.isSeller = isSeller;
        this.onUpgrade = onUpgrade;
        this.category = category;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        if (this.isSeller) {
            // The upgrade path forwards only the universe key, whereas onSelect receives the whole
            // category object.
            String universeKey = this.category.getCategory().getUniverseKey();
            ZalrotorRoute.UpgradeToSellerRoute upgradeToSellerRoute = new ZalrotorRoute.UpgradeToSellerRoute(universeKey);
            this.onUpgrade.invoke(upgradeToSellerRoute);
        } else {
            this.onSelect.invoke(this.category);
        }
        return kotlin.Unit.INSTANCE;
    }
}
