/*
 * Resumes a suspended toggleReviewReplyVote call. The resumed value lands in result, label
 * receives the resume flag, and the method is called again with this object as its continuation.
 */
package com.zalrotor.app.reviews.data;

// Suspension state for ReviewRepositoryImpl.toggleReviewReplyVote.
public final class ToggleReviewReplyVoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ReviewRepositoryImpl repository;

    public ToggleReviewReplyVoteContinuation(ReviewRepositoryImpl reviewRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object toggleReviewReplyVote = this.repository.toggleReviewReplyVote(null, this);
        // Hands the suspended marker back unchanged; a finished value is boxed as a Result.
        return toggleReviewReplyVote == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? toggleReviewReplyVote : app.composables.bridge.ResultBox.box(toggleReviewReplyVote);
    }
}
