/*
 * Renders one of three list or grid items through a (scope, Composer, Integer) function, choosing
 * by mode: 0 a checkout payment options row, 1 a user profile row and any other value a product
 * grid item. The slots first, second and third carry that mode's values and are cast back on each
 * call. The caller's scope, Composer and Integer pass straight to the callee, whose result is
 * returned.
 */
package app.checkout.ui;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.ui.actions.UserProfileScreenKt;
import app.productgrid.image.ProductViewKt;

import com.zalrotor.app.authentication.userProfile.UserProfileViewModel;
import com.zalrotor.app.community.domain.model.UserProfileResponse;
import com.zalrotor.app.database.data_classes.Product;
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductGridViewModel;

import java.text.NumberFormat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SwitchingComposeLambda implements Function3 {

    public final int mode;

    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean selected;

    /**
     * Fixes mode 2 for product grid items, with the ProductGridViewModel in first, the Product in
     * second and the text in third.
     */
    public SwitchingComposeLambda(boolean enabled, ProductGridViewModel productGridViewModel, Product product, boolean selected, String text) {
        this.mode = 2;
        this.enabled = enabled;
        this.first = productGridViewModel;
        this.second = product;
        this.selected = selected;
        this.third = text;
    }

    /**
     * This general constructor does not check that the slots match mode. For mode 0 they must be a
     * PaymentIntent, a Function1 and a NumberFormat; for mode 1 a UserProfileResponse, a Context
     * and a UserProfileViewModel.
     */
    public SwitchingComposeLambda(Object first, Object second, Object third, boolean enabled, boolean selected, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                return CheckoutScreenKt.lazyPaymentOptionsItem((PaymentIntent) this.first, (Function1) this.second, (NumberFormat) this.third, (boolean) this.enabled, (boolean) this.selected, lazyItemScope, composer, intValue);
            }
            case 1: {
                LazyItemScope lazyItemScope2 = (LazyItemScope) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = (Integer) p3;
                return UserProfileScreenKt.profileListItem((UserProfileResponse) this.first, (Context) this.second, (UserProfileViewModel) this.third, this.enabled, this.selected, lazyItemScope2, composer2, intValue2);
            }
            default: {
                // Only this branch casts the scope to ColumnScope; modes 0 and 1 expect a
                // LazyItemScope, so the caller's scope type must suit the mode.
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer3 = (Composer) p2;
                int intValue3 = (Integer) p3;
                return ProductViewKt.productGridItem(this.enabled, (ProductGridViewModel) this.first, (Product) this.second, this.selected, (String) this.third, columnScope, composer3, intValue3);
            }
        }
    }
}
