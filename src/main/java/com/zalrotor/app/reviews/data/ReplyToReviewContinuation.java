/*
 * Keeps a suspended replyToReview call resumable. invokeSuspend writes the incoming value to
 * result, marks label as resuming, and calls replyToReview again with itself as its continuation.
 */
package com.zalrotor.app.reviews.data;

// Suspension state for ReviewRepositoryImpl.replyToReview.
public final class ReplyToReviewContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ReviewRepositoryImpl repository;

    public ReplyToReviewContinuation(ReviewRepositoryImpl reviewRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, the sign bit serves as the resume flag, while the
        // lower bits still carry the state number.
        this.label |= Integer.MIN_VALUE;
        Object replyToReview = this.repository.replyToReview(null, null, this);
        // COROUTINE_SUSPENDED is returned unchanged; every other result is wrapped in a new
        // Result.
        return replyToReview == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? replyToReview : app.composables.bridge.ResultBox.box(replyToReview);
    }
}
