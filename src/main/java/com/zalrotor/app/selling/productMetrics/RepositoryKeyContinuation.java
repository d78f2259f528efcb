/*
 * Resumes ProductMetricsRepositoryImpl.fetchMetricsForKey after it suspends. It carries the
 * repository, the last resume value, the resume-state bits and a mutable key string. invokeSuspend
 * stores the value, sets the sign bit and re-enters the method with itself.
 */
package com.zalrotor.app.selling.productMetrics;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link ProductMetricsRepositoryImpl#fetchMetricsForKey}; boxes the outcome in a {@code kotlin.Result}. */
public final class RepositoryKeyContinuation extends ContinuationImpl {

    public Object result;

    public int resumeState; // (mutable) Coroutine resume-state bitmask on the last suspension.

    public final ProductMetricsRepositoryImpl repository;

    public String key;

    public RepositoryKeyContinuation(ProductMetricsRepositoryImpl impl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        Object obj2 = repository.fetchMetricsForKey(null, this);
        // A suspend marker returns as is so suspension propagates upward; any other outcome is
        // boxed through ResultBox.box before it is returned.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : ResultBox.box(obj2);
    }
}
