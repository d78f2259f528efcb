/*
 * Stores the suspended state of placeOrder; when resumed, it calls OrderRepositoryImpl.placeOrder
 * again with itself as the continuation, so placeOrder continues from label.
 */
package com.zalrotor.app.order_checkout_tracking.data;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes OrderRepositoryImpl.placeOrder.
 */
public final class OrderSaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderRepositoryImpl repository;

    public OrderSaveContinuation(OrderRepositoryImpl orderRepositoryImpl, ContinuationImpl contination) {
        super(contination);
        this.repository = orderRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets placeOrder tell this resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object m = this.repository.placeOrder(null, null, null, 0.0, null, null, null, this);
        if (m == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return m;
        }
        // Finished results go through ResultBox.box; COROUTINE_SUSPENDED is returned unchanged so
        // the caller keeps waiting.
        return ResultBox.box(m);
    }
}
