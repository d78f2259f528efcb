/*
 * Stores the progress of a suspended toggleReviewVote call. When resumed, it records the value in
 * result, flags label, and calls toggleReviewVote again with this continuation.
 */
package com.zalrotor.app.reviews.data;

// Suspension state for ReviewRepositoryImpl.toggleReviewVote.
public final class ToggleReviewVoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ReviewRepositoryImpl repository;

    public ToggleReviewVoteContinuation(ReviewRepositoryImpl reviewRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, the sign bit tells the suspend method it is being
        // resumed rather than freshly called. The low bits keep its step.
        this.label |= Integer.MIN_VALUE;
        Object toggleReviewVote = this.repository.toggleReviewVote(null, this);
        // Only COROUTINE_SUSPENDED passes through bare; other values are wrapped in a new Result.
        return toggleReviewVote == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? toggleReviewVote : app.composables.bridge.ResultBox.box(toggleReviewVote);
    }
}
