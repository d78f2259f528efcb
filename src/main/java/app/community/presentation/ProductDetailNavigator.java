/*
 * Turns a product id into a ZalrotorRoute.ProductDetail and passes it to the captured navigation
 * callback. The argument must be a String.
 */
package app.community.presentation;

import com.zalrotor.app.navigation.ZalrotorRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Helper for onProductClick
public final class ProductDetailNavigator implements Function1 {
    public final Function1 onNavigate;
    public ProductDetailNavigator(Function1 onNavigate) { this.onNavigate = onNavigate; }
    @Override
    public final Object invoke(Object id) {
        onNavigate.invoke(new ZalrotorRoute.ProductDetail((String) id));
        return Unit.INSTANCE;
    }
}
