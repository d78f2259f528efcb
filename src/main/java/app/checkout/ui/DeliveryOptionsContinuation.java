/*
 * Keeps the saved locals of CheckoutViewModel.fetchAndCalculateDeliveryOptions while it is
 * suspended. On resume, invokeSuspend stores the incoming result and calls that method again with
 * this object as its continuation.
 */
package app.checkout.ui;

import com.zalrotor.app.order_checkout_tracking.checkout.CheckoutViewModel;

import java.util.Collection;
import java.util.Iterator;

public final class DeliveryOptionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String address;
    public DeliveryOption currentOption;
    public final CheckoutViewModel model;
    public Collection options;
    public Iterator optionIterator;
    public Collection pendingOptions;
    public String region;
    public Double shippingCost;
    public Object savedState;
    public int firstFlag;
    public int secondFlag;
    public int thirdFlag;
    public Object result;
    public int stateFlags;

    public DeliveryOptionsContinuation(CheckoutViewModel model, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of stateFlags is set just before the method is re-entered with this
        // continuation, with null for its other four arguments.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.model.fetchAndCalculateDeliveryOptions(null, null, null, null, this);
    }
}
