/*
 * Holds the resume state of getReviewsReceived and drives its resumption. The received value goes
 * into result, label gets its resume flag, and the method runs again with this continuation.
 */
package com.zalrotor.app.reviews.data;

// Suspension state for ReviewRepositoryImpl.getReviewsReceived.
public final class GetReviewsReceivedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The repository whose getReviewsReceived is called on each resume; it is fixed at
     * construction.
     */
    public final ReviewRepositoryImpl repository;

    public GetReviewsReceivedContinuation(ReviewRepositoryImpl reviewRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reviewsReceived = this.repository.getReviewsReceived(this);
        // The COROUTINE_SUSPENDED marker is returned bare; anything else goes into a new Result.
        return reviewsReceived == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? reviewsReceived : app.composables.bridge.ResultBox.box(reviewsReceived);
    }
}
