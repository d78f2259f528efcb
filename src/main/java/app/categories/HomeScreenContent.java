/*
 * A composable content lambda with two modes. Mode 0 renders the public menu through
 * PublicMenuViewKt.publicMenuContent, and mode 1 renders the product list's top bar through
 * MyProductsComposables.myProductsTopBar. Each constructor fixes the mode and stores its arguments
 * in shared fields. invoke casts those fields back to the types the mode expects, forwards them
 * with the composer and change int, and returns the chosen function's result.
 */
package app.categories;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zalrotor.app.authentication.UserStatus;
import com.zalrotor.app.home.home.ZalrotorViewModel;
import com.zalrotor.app.selling.myProducts.MyProductsViewModel;

import app.selling.myProducts.MyProductsComposables;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeScreenContent implements Function2 {
    /**
     * Only the two constructors assign this field, so it is always 0 or 1, and default handles
     * mode 1.
     */
    public final int mode;
    /**
     * The Object fields change type with mode. target is ZalrotorViewModel in mode 0 and
     * TopAppBarScrollBehavior in mode 1. userStatus is UserStatus or a MutableState. products is a
     * List or MyProductsViewModel.
     */
    public final Object target;
    public final Function0 onAction;
    public final MutableState searchState;
    public final List categories;
    public final boolean enabled;
    public final MutableState visibleState;
    public final Object userStatus;
    public final Object products;
    /**
     * A plain State in mode 0. Mode 1 stores a MutableState here and casts it back.
     */
    public final State selectedState;

    /**
     * Mode 1 stores userRole in userStatus and viewModel in products, matching the casts in the
     * default branch.
     */
    public HomeScreenContent(TopAppBarScrollBehavior scrollBehavior, Function0 onAction, MutableState searchState, List categories, boolean enabled, MutableState visibleState, MutableState userRole, MyProductsViewModel viewModel, MutableState selectedCategory) {
        this.mode = 1;
        this.target = scrollBehavior;
        this.onAction = onAction;
        this.searchState = searchState;
        this.categories = categories;
        this.enabled = enabled;
        this.visibleState = visibleState;
        this.userStatus = userRole;
        this.products = viewModel;
        this.selectedState = selectedCategory;
    }

    /**
     * Mode 0's parameters arrive in a different order from mode 1's but land in the same fields.
     */
    public HomeScreenContent(MutableState searchState, MutableState visibleState, ZalrotorViewModel viewModel, UserStatus userStatus, List categories, boolean enabled, Function0 onAction, List products, State selectedCategory) {
        this.mode = 0;
        this.searchState = searchState;
        this.visibleState = visibleState;
        this.target = viewModel;
        this.userStatus = userStatus;
        this.categories = categories;
        this.enabled = enabled;
        this.onAction = onAction;
        this.products = products;
        this.selectedState = selectedCategory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer restartGroup = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The casts on target, userStatus and products hold only because the mode 0
                // constructor filled them.
                return PublicMenuViewKt.publicMenuContent(this.searchState, this.visibleState, (ZalrotorViewModel) this.target, (UserStatus) this.userStatus, this.categories, this.enabled, this.onAction, (List) this.products, this.selectedState, restartGroup, intValue);
            default:
                Composer restartGroup2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // The MutableState cast on selectedState holds because the mode 1 constructor
                // accepts only a MutableState in that slot.
                return MyProductsComposables.myProductsTopBar((TopAppBarScrollBehavior) this.target, this.onAction, this.searchState, this.categories, this.enabled, this.visibleState, (MutableState) this.userStatus, (MyProductsViewModel) this.products, (MutableState) this.selectedState, restartGroup2, intValue2);
        }
    }
}
