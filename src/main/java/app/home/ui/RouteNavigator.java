/*
 * Turns a selected tab name, a route or a product id into calls on two callbacks captured at
 * construction: dismiss takes no argument and navigate receives a ZalrotorRoute. The type chosen
 * at construction decides which of the three inputs invoke expects.
 */
package app.home.ui;

import com.zalrotor.app.navigation.ZalrotorRoute;

/**
 * Type 0 takes a tab name string, type 1 an ZalrotorRoute, and any other type a product id string.
 */
public final class RouteNavigator implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final kotlin.jvm.functions.Function0 dismiss;
    public final kotlin.jvm.functions.Function1 navigate;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // A null tab name throws NullPointerException from the string switch, and an
                // unlisted name such as "home" matches no case and does nothing. "marketplace"
                // only dismisses, while the other three tabs navigate without dismissing.
                switch (((String) obj)) {
                    case "marketplace":
                        this.dismiss.invoke();
                        break;
                    case "orders":
                        this.navigate.invoke(ZalrotorRoute.MyOrdersRoute.INSTANCE);
                        break;
                    case "cart":
                        this.navigate.invoke(ZalrotorRoute.CartRoute.INSTANCE);
                        break;
                    case "explorer":
                        this.navigate.invoke(ZalrotorRoute.ObteTecRoute.INSTANCE);
                        break;
                }
                return kotlin.Unit.INSTANCE;
            // Both route paths call dismiss first and navigate second. Any type other than 0 or 1
            // wraps the argument as a product id in ProductDetail.
            case 1:
                this.dismiss.invoke();
                this.navigate.invoke((ZalrotorRoute) obj);
                return kotlin.Unit.INSTANCE;
            default:
                this.dismiss.invoke();
                this.navigate.invoke(new ZalrotorRoute.ProductDetail((String) obj));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * This two-argument form always builds the tab-name variant, type 0.
     */
    public RouteNavigator(kotlin.jvm.functions.Function1 navigate, kotlin.jvm.functions.Function0 dismiss) {
        this.type = 0;
        this.navigate = navigate;
        this.dismiss = dismiss;
    }

    public RouteNavigator(kotlin.jvm.functions.Function0 dismiss, kotlin.jvm.functions.Function1 navigate, int type) {
        this.type = type;
        this.dismiss = dismiss;
        this.navigate = navigate;
    }
}
