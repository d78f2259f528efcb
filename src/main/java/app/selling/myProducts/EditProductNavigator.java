/*
 * Turns a tapped ProductPerformance into an edit-product route built from its id and hands that
 * route to the navigation callback.
 */
package app.selling.myProducts;

import com.zalrotor.app.navigation.ZalrotorRoute;

import app.chart.ProductPerformance;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditProductNavigator
implements Function1 {
    public final Function1 onNavigate;

    public EditProductNavigator(Function1 onNavigate) {
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object object) {
        ProductPerformance product = (ProductPerformance)object;
        // getClass throws NullPointerException on a null product before any route is built.
        product.getClass();
        ZalrotorRoute.EditProductRoute route = new ZalrotorRoute.EditProductRoute(product.getId());
        this.onNavigate.invoke(route);
        return Unit.INSTANCE;
    }
}
