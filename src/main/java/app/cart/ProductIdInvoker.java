/*
 * Wraps a one-argument callback and an order item request as a no-argument action. When run, it
 * passes the request's product id to the callback.
 */
package app.cart;

import com.zalrotor.app.order_checkout_tracking.data.OrderItemRequest;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Hands the request's product id to the callback; every selector does the same.
public final class ProductIdInvoker implements Function0 {
    public final int selector;
    public final Function1 callback;
    public final OrderItemRequest request;

    public ProductIdInvoker(Function1 callback, OrderItemRequest request, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.request = request;
    }

    /**
     * The id is read from the request each time the action runs, not when the object is built. The
     * callback's return value is dropped and Unit is returned. The stored selector leaves the
     * outcome unchanged.
     */
    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                String productId = request.getProductId();
                callback.invoke(productId);
                break;
            }
            case 1: {
                String productId = request.getProductId();
                callback.invoke(productId);
                break;
            }
            default: {
                String productId = request.getProductId();
                callback.invoke(productId);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
