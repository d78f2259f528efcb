/*
 * Turns a product id from a cart row into a cart-model call for one seller's cart. A selector
 * fixed at construction picks increment, decrement or removal.
 */
package app.cart;

import com.zalrotor.app.order_checkout_tracking.cart.CartViewModel;
import com.zalrotor.app.order_checkout_tracking.data.SellerCart;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Selector 0 increments, 1 decrements, anything else removes the given product in the seller's cart.
public final class CartItemAction implements Function1 {
    /**
     * Fixed for the instance's lifetime. SellerCartItem builds one instance each with selectors 0,
     * 1 and 2.
     */
    public final int selector;
    public final CartViewModel model;
    public final SellerCart cart;

    public CartItemAction(CartViewModel model, SellerCart cart, int selector) {
        this.selector = selector;
        this.model = model;
        this.cart = cart;
    }

    /**
     * The argument must be a String, or the cast fails. getClass on a null id throws
     * NullPointerException before the model is reached. The seller id is read from the cart at
     * each call, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0: {
                String productId = (String) value;
                productId.getClass();
                String sellerId = cart.getSellerId();
                model.incrementItem(productId, sellerId);
                return Unit.INSTANCE;
            }
            case 1: {
                String productId = (String) value;
                productId.getClass();
                String sellerId = cart.getSellerId();
                model.decrementItem(productId, sellerId);
                return Unit.INSTANCE;
            }
            default: {
                String productId = (String) value;
                productId.getClass();
                String sellerId = cart.getSellerId();
                model.removeItem(productId, sellerId);
                return Unit.INSTANCE;
            }
        }
    }
}
