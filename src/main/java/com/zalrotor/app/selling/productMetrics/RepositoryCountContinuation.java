/*
 * Resumes ProductMetricsRepositoryImpl.fetchCount after it suspends. invokeSuspend records the
 * resume value, sets the sign bit of resumeState and calls fetchCount again with itself as the
 * continuation.
 */
package com.zalrotor.app.selling.productMetrics;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link ProductMetricsRepositoryImpl#fetchCount}; boxes the outcome in a {@code kotlin.Result}. */
public final class RepositoryCountContinuation extends ContinuationImpl {

    public Object result;

    public int resumeState; // (mutable) Coroutine resume-state bitmask on the last suspension.

    public final ProductMetricsRepositoryImpl repository;

    public RepositoryCountContinuation(ProductMetricsRepositoryImpl impl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        Object obj2 = repository.fetchCount(null, this);
        // The suspend marker is passed up untouched so the caller suspends too; any finished value
        // is wrapped by ResultBox.box first.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : ResultBox.box(obj2);
    }
}
