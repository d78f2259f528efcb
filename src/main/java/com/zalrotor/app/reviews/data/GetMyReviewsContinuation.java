/*
 * Lets a suspended getMyReviews call continue. invokeSuspend saves the value it receives, flags
 * the resume in label, and calls getMyReviews again with itself.
 */
package com.zalrotor.app.reviews.data;

// Suspension state for ReviewRepositoryImpl.getMyReviews.
public final class GetMyReviewsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ReviewRepositoryImpl repository;

    public GetMyReviewsContinuation(ReviewRepositoryImpl reviewRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object myReviews = this.repository.getMyReviews(this);
        // A suspended marker goes back to the caller as it is; a finished value is boxed as a
        // Result.
        return myReviews == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? myReviews : app.composables.bridge.ResultBox.box(myReviews);
    }
}
