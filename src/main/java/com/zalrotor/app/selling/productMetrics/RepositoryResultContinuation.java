package com.zalrotor.app.selling.productMetrics;

import app.composables.bridge.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link ProductMetricsRepositoryImpl#fetchMetrics}; boxes the outcome in a {@code kotlin.Result}. */
public final class RepositoryResultContinuation extends ContinuationImpl {

    /** Repository whose suspended call this continuation resumes. */
    public final ProductMetricsRepositoryImpl repository;

    /** Value passed to the last {@link #invokeSuspend} call. */
    public Object result;

    /** Coroutine resume-state bitmask at the point of last suspension. */
    public int resumeState;

    public RepositoryResultContinuation(ProductMetricsRepositoryImpl impl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so fetchMetrics continues from its saved state; that is why
        // null is passed for the argument.
        this.resumeState |= Integer.MIN_VALUE;
        Object obj2 = repository.fetchMetrics(null, this);
        // The suspend marker passes through unwrapped; a finished value is wrapped in Result for
        // the caller.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : ResultBox.box(obj2);
    }
}
