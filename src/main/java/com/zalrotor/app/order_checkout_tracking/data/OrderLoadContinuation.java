/*
 * Stores the suspended state of fetchOrder; when resumed, it calls OrderRepositoryImpl.fetchOrder
 * again with itself as the continuation, so fetchOrder continues from label.
 */
package com.zalrotor.app.order_checkout_tracking.data;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes OrderRepositoryImpl.fetchOrder.
 */
public final class OrderLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderRepositoryImpl repository;

    public OrderLoadContinuation(OrderRepositoryImpl orderRepositoryImpl, ContinuationImpl contination) {
        super(contination);
        this.repository = orderRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells fetchOrder this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object m = this.repository.fetchOrder(null, this);
        if (m == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return m;
        }
        // Only finished results go through ResultBox.box; the suspension marker is returned
        // unchanged.
        return ResultBox.box(m);
    }
}
