/*
 * Turns a string id into a route and hands it to the navigate callback. Modes 0 to 4 and 6 all
 * build a product detail route, 5 builds a user profile route, and any other value builds the
 * upgrade-to-seller route. The mode only picks the route class; the id is passed through as given.
 */
package app.animation.transition;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function1;

public final class StringToRouteAction implements Function1 {
    public final Function1 onNavigate;
    public final int mode;

    public StringToRouteAction(Function1 callback1, int mode) {
        this.mode = mode;
        this.onNavigate = callback1;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String; any other type throws ClassCastException here, before any
        // branch runs.
        String str = (String) obj;
        switch (this.mode) {
            case 0:
                // getClass() on a null id throws NullPointerException before any route is built,
                // so the callback is never invoked with a null id.
                str.getClass();
                this.onNavigate.invoke(new ZalrotorRoute.ProductDetail(str));
                return kotlin.Unit.INSTANCE;
            case 1:
                str.getClass();
                this.onNavigate.invoke(new ZalrotorRoute.ProductDetail(str));
                return kotlin.Unit.INSTANCE;
            case 2:
                str.getClass();
                this.onNavigate.invoke(new ZalrotorRoute.ProductDetail(str));
                return kotlin.Unit.INSTANCE;
            case 3:
                str.getClass();
                this.onNavigate.invoke(new ZalrotorRoute.ProductDetail(str));
                return kotlin.Unit.INSTANCE;
            case 4:
                str.getClass();
                this.onNavigate.invoke(new ZalrotorRoute.ProductDetail(str));
                return kotlin.Unit.INSTANCE;
            case 5:
                str.getClass();
                // Mode 5 is the only mode that builds a user profile route instead of a product
                // detail route.
                this.onNavigate.invoke(new ZalrotorRoute.UserProfile(str));
                return kotlin.Unit.INSTANCE;
            case 6:
                str.getClass();
                this.onNavigate.invoke(new ZalrotorRoute.ProductDetail(str));
                return kotlin.Unit.INSTANCE;
            default:
                str.getClass();
                // Modes 7 and above, as well as negative modes, reach this branch.
                this.onNavigate.invoke(new ZalrotorRoute.UpgradeToSellerRoute(str));
                return kotlin.Unit.INSTANCE;
        }
    }
}
