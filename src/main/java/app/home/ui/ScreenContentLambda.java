/*
 * Serves as a three-argument composable lambda whose variant, fixed at construction, picks one of
 * eleven renderers: grid-item and column content, five navigation destinations (subscription
 * success, forgot-password confirmation, seller dashboard, my orders, checkout), and four
 * lazy-list items for profile editing and the account screen. Each branch casts the first argument
 * to the scope or route type its renderer expects, the second to a Composer and the third to an
 * Integer. It then forwards them with the stored callback and returns whatever the renderer
 * returns.
 */
package app.home.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.navigation.ZalrotorRoute;

import app.accounts.ui.AccountKt;
import app.userprofile.EditProfileScreenKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function3 {

    // Selects which screen or item content this lambda renders.
    public final int variant;
    /**
     * Passed unchanged as the first argument to every renderer; the chosen renderer decides what
     * it is expected to accept and return.
     */
    public final Function1 callback;


    public ScreenContentLambda(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;


    }

    /**
     * If the first argument has the wrong type for the variant, or the third is null or not an
     * Integer, the cast or unboxing throws before any renderer runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0: {
                LazyGridItemScope scope = (LazyGridItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return ComposableScreens.lazyGridItemContent(this.callback, scope, composer, intValue);
            }
            case 1: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return ComposableScreens.columnContent(this.callback, scope, composer, intValue);
            }
            // Variants 2 to 6 receive the typed navigation route object for their destination
            // rather than a layout scope.
            case 2: {
                ZalrotorRoute.SubscriptionSuccessRoute route = (ZalrotorRoute.SubscriptionSuccessRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.subscriptionSuccessDestination(this.callback, route, composer, intValue);
            }
            case 3: {
                ZalrotorRoute.ForgotPasswordConfirmationRoute route = (ZalrotorRoute.ForgotPasswordConfirmationRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.forgotPasswordConfirmationDestination(this.callback, route, composer, intValue);
            }
            case 4: {
                ZalrotorRoute.SellerDashboardRoute route = (ZalrotorRoute.SellerDashboardRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.sellerDashboardDestination(this.callback, route, composer, intValue);
            }
            case 5: {
                ZalrotorRoute.MyOrdersRoute route = (ZalrotorRoute.MyOrdersRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.myOrdersDestination(this.callback, route, composer, intValue);
            }
            case 6: {
                ZalrotorRoute.CheckoutRoute route = (ZalrotorRoute.CheckoutRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraph.checkoutDestination(this.callback, route, composer, intValue);
            }
            case 7: {
                LazyItemScope $this$item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return EditProfileScreenKt.editProfileItem(this.callback, $this$item, composer, intValue);
            }
            case 8: {
                LazyItemScope $this$item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AccountKt.accountHeaderItem(this.callback, $this$item, composer, intValue);
            }
            case 9: {
                LazyItemScope $this$item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AccountKt.accountMenuItem(this.callback, $this$item, composer, intValue);
            }
            // Any variant outside 0 to 9, negatives included, lands here and renders the account
            // footer item, so a mistyped variant draws the footer instead of failing.
            default: {
                LazyItemScope $this$item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AccountKt.accountFooterItem(this.callback, $this$item, composer, intValue);
            }
        }
    }
}
