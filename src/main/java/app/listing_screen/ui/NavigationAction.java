/*
 * A no-argument action that sends one fixed destination to a navigation callback. The selector,
 * set at construction, is its only state and picks the destination. Several selectors lead to the
 * same route, so the mapping is many-to-one. Most branches pass a singleton route object, and a
 * few build a new route carrying a fixed string. Selector 5 passes an empty string and selectors 6
 * and 7 pass null, which leaves their meaning to the navigator.
 */
package app.listing_screen.ui;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NavigationAction implements Function0 {
    public final int selector;
    /**
     * Receives whatever the branch builds, so it must accept route objects as well as the empty
     * string and the null that some selectors send.
     */
    public final Function1 navigator;

    public NavigationAction(Function1 navigator, int selector) {
        this.selector = selector;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Destinations repeat across selectors. For example, 1 and 2 both open brand
                // selection, and 9, 11 and 14 all open home, so changing one branch does not
                // change its twins.
                this.navigator.invoke(ZalrotorRoute.TypeSelectionScreen.INSTANCE);
                break;
            case 1:
                this.navigator.invoke(ZalrotorRoute.ProductBrandSelectionScreen.INSTANCE);
                break;
            case 2:
                this.navigator.invoke(ZalrotorRoute.ProductBrandSelectionScreen.INSTANCE);
                break;
            case 3:
                // A new seller-upgrade route is built on every call with the same literal;
                // selectors 3, 4 and 21 share this shape.
                this.navigator.invoke(new ZalrotorRoute.UpgradeToSellerRoute("seller"));
                break;
            case 4:
                this.navigator.invoke(new ZalrotorRoute.UpgradeToSellerRoute("seller"));
                break;
            case 5:
                // Unlike the other branches, this passes an empty string rather than a route, and
                // 6 and 7 pass null, so the navigator's handling of those values decides the
                // result.
                this.navigator.invoke("");
                break;
            case 6:
                this.navigator.invoke(null);
                break;
            case 7:
                this.navigator.invoke(null);
                break;
            case 8:
                this.navigator.invoke(ZalrotorRoute.CheckoutRoute.INSTANCE);
                break;
            case 9:
                this.navigator.invoke(ZalrotorRoute.HomeRoute.INSTANCE);
                break;
            case 10:
                this.navigator.invoke(ZalrotorRoute.LoginRoute.INSTANCE);
                break;
            case 11:
                this.navigator.invoke(ZalrotorRoute.HomeRoute.INSTANCE);
                break;
            case 12:
                this.navigator.invoke(ZalrotorRoute.LoginRoute.INSTANCE);
                break;
            case 13:
                this.navigator.invoke(ZalrotorRoute.LoginRoute.INSTANCE);
                break;
            case 14:
                this.navigator.invoke(ZalrotorRoute.HomeRoute.INSTANCE);
                break;
            case 15:
                // The public market, with no default specialization.
                this.navigator.invoke(new ZalrotorRoute.SellScreen("public", null));
                break;
            case 16:
                this.navigator.invoke(ZalrotorRoute.IDVerificationRoute.INSTANCE);
                break;
            case 17:
                this.navigator.invoke(ZalrotorRoute.LanguageSettingsRoute.INSTANCE);
                break;
            case 18:
                this.navigator.invoke(ZalrotorRoute.ThemeSettingsRoute.INSTANCE);
                break;
            case 19:
                this.navigator.invoke(ZalrotorRoute.NotificationSettingsRoute.INSTANCE);
                break;
            case 20:
                this.navigator.invoke(ZalrotorRoute.LoginRoute.INSTANCE);
                break;
            case 21:
                this.navigator.invoke(new ZalrotorRoute.UpgradeToSellerRoute("seller"));
                break;
            case 22:
                this.navigator.invoke(ZalrotorRoute.EditProfileRoute.INSTANCE);
                break;
            case 23:
                this.navigator.invoke(ZalrotorRoute.SecuritySettingsRoute.INSTANCE);
                break;
            case 24:
                this.navigator.invoke(ZalrotorRoute.PrivacyPolicyRoute.INSTANCE);
                break;
            case 25:
                this.navigator.invoke(ZalrotorRoute.AboutScreenRoute.INSTANCE);
                break;
            case 26:
                this.navigator.invoke(ZalrotorRoute.WelcomeRoute.INSTANCE);
                break;
            case 27:
                this.navigator.invoke(ZalrotorRoute.MyOrdersRoute.INSTANCE);
                break;
            case 28:
                this.navigator.invoke(ZalrotorRoute.MyReviewsRoute.INSTANCE);
                break;
            // Any selector above 28 or below 0 opens saved items.
            default:
                this.navigator.invoke(ZalrotorRoute.SavedItemsRoute.INSTANCE);
                break;
        }
        // Every selector returns Unit after navigating.
        return Unit.INSTANCE;
    }
}
