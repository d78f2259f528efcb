package com.zalrotor.app.delivery.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.composables.bridge.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation for {@code getCoverages}.
 */
public final class DeliveryFetchContinuation extends ContinuationImpl {
    public final DeliveryRepositoryImpl this$0;
    public Object result;
    public int label;

    public DeliveryFetchContinuation(DeliveryRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption for getCoverages; the lower bits still hold its
        // state number.
        this.label |= Integer.MIN_VALUE;
        Object coverages = this.this$0.getCoverages(null, this);
        // A repeated suspension returns the marker unchanged so callers unwind; any other value is
        // wrapped as a successful Result.
        return coverages == CoroutineSingletons.COROUTINE_SUSPENDED ? coverages : ResultBox.box(coverages);
    }
}
