/*
 * Continuation frame for the suspending onSellerCartLoaded call on a StateCollector. On resume it
 * stores the result, marks the label and re-enters that method with null as the first argument and
 * this frame as the continuation. This class never sets the address, order item or cart fields
 * itself.
 */
package app.checkout.ui;

import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress;
import com.zalrotor.app.order_checkout_tracking.data.OrderItemRequest;
import com.zalrotor.app.order_checkout_tracking.data.CartState;

import app.ui.lambdas.StateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckoutContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public UserAddress address;
    public OrderItemRequest orderItem;
    public CartState checkoutData;
    public final StateCollector repository;

    public CheckoutContinuation(StateCollector repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the suspend method's state machine.
        label |= Integer.MIN_VALUE;
        return repository.onSellerCartLoaded(null, this);
    }
}
