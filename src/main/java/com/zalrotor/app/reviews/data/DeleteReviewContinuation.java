/*
 * Carries the state of a suspended deleteReview call. Each resume records the value handed in,
 * marks label, and calls deleteReview again with this continuation.
 */
package com.zalrotor.app.reviews.data;

// Suspension state for ReviewRepositoryImpl.deleteReview.
public final class DeleteReviewContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ReviewRepositoryImpl repository;

    public DeleteReviewContinuation(ReviewRepositoryImpl reviewRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, the sign bit of label tells the suspend method
        // that this is a resume and not a new call. The remaining bits hold the step.
        this.label |= Integer.MIN_VALUE;
        Object deleteReview = this.repository.deleteReview(null, this);
        // Any result other than COROUTINE_SUSPENDED is wrapped in a new Result.
        return deleteReview == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? deleteReview : app.composables.bridge.ResultBox.box(deleteReview);
    }
}
