/*
 * Binds a BuyerOrderSummary to a selection callback as a no-argument function, so the order can be
 * handed to onSelected later without any arguments.
 */
package com.zalrotor.app.order_checkout_tracking.order_history;

import com.zalrotor.app.order_checkout_tracking.data.BuyerOrderSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderActionCallback implements Function0 {
    public final int kind;              // Tells which case to run
    public final BuyerOrderSummary summary;
    public final Function1 onSelected;

    public OrderActionCallback(Function1 onSelected, BuyerOrderSummary summary, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.summary = summary;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both pass only the order id string and differ in nothing but kind.
        switch (kind) {
            case 0: {
                String orderId = this.summary.getOrderId();
                this.onSelected.invoke(orderId);
                return Unit.INSTANCE;
            }
            case 1: {
                String orderId = this.summary.getOrderId();
                this.onSelected.invoke(orderId);
                return Unit.INSTANCE;
            }
            case 2:
            // Kind 2 and any other value pass the whole summary object, so onSelected must accept
            // what its kind sends; its return value is discarded.
            default: {
                this.onSelected.invoke(this.summary);
                return Unit.INSTANCE;
            }
        }
    }

}
