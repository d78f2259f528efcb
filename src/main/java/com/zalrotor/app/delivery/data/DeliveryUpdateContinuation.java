package com.zalrotor.app.delivery.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.composables.bridge.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation for {@code deliversToCounty}.
 */
public final class DeliveryUpdateContinuation extends ContinuationImpl {
    public final DeliveryRepositoryImpl this$0;
    public Object result;
    public int label;

    public DeliveryUpdateContinuation(DeliveryRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption for deliversToCounty; the lower bits still hold
        // its state number.
        this.label |= Integer.MIN_VALUE;
        Object deliversToCounty = this.this$0.deliversToCounty(null, null, this);
        // A repeated suspension returns the marker unchanged so callers unwind; any other value is
        // wrapped as a successful Result.
        return deliversToCounty == CoroutineSingletons.COROUTINE_SUSPENDED ? deliversToCounty : ResultBox.box(deliversToCounty);
    }
}
