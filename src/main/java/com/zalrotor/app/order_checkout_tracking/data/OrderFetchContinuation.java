package com.zalrotor.app.order_checkout_tracking.data;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes OrderRepositoryImpl.trackSellerOrders.
 */
public final class OrderFetchContinuation extends ContinuationImpl {
    public Object result;
    /**
     * State index. invokeSuspend sets the sign bit and keeps the low bits as they are.
     */
    public int label;
    public final OrderRepositoryImpl repository;

    public OrderFetchContinuation(OrderRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;

        Object res = repository.trackSellerOrders(null, this);
        if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return res;
        }

        // A finished value goes back as it is. COROUTINE_SUSPENDED goes back unwrapped so
        // the caller keeps waiting.
        return res;
    }
}
