package com.zalrotor.app.order_checkout_tracking.data;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Supplies a serializer of one of five order types chosen by kind: OrderStatus's own, or the
 * serializer of another type's list or map field. Kinds 0 to 3 each have their own case, and any
 * other value, including negatives, falls through to SellerCart.
 */
public final class OrderSupplier implements Function0 {
    public final int kind;

    public OrderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((GeneratedSerializer) CreateOrderBody.Companion.serializer()).childSerializers()[1];
            case 1:
                return ((GeneratedSerializer) BuyerOrderSummary.Companion.serializer()).childSerializers()[9];
            case 2:
                return ((GeneratedSerializer) MultiCartState.Companion.serializer()).childSerializers()[0];
            case 3:
                return OrderStatus.Companion.serializer();
            default:
                return ((GeneratedSerializer) SellerCart.Companion.serializer()).childSerializers()[4];
        }
    }
}
