/*
 * Resumes a suspended updateReview call. invokeSuspend saves the incoming value, sets the resume
 * flag in label, and calls updateReview again with this object as its continuation.
 */
package com.zalrotor.app.reviews.data;

// Suspension state for ReviewRepositoryImpl.updateReview.
public final class UpdateReviewContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ReviewRepositoryImpl repository;

    public UpdateReviewContinuation(ReviewRepositoryImpl reviewRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object updateReview = this.repository.updateReview(null, 0, null, this);
        // The suspended marker is returned as it is, so the suspension propagates; other values
        // are boxed as a Result.
        return updateReview == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? updateReview : app.composables.bridge.ResultBox.box(updateReview);
    }
}
