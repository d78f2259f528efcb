/*
 * Resumes getProductReviews. Each invokeSuspend call keeps the delivered value in result, flags
 * label, calls the method again with this object, and passes back its outcome.
 */
package com.zalrotor.app.reviews.data;

// Suspension state for ReviewRepositoryImpl.getProductReviews.
public final class GetProductReviewsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ReviewRepositoryImpl repository;

    public GetProductReviewsContinuation(ReviewRepositoryImpl reviewRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object productReviews = this.repository.getProductReviews(null, 0, 0, this);
        // The suspended marker is returned untouched; any other value is boxed as a Result.
        return productReviews == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? productReviews : app.composables.bridge.ResultBox.box(productReviews);
    }
}
