/*
 * Continues a suspended getProductReviewSummary call. It stores the resumed value, sets the resume
 * flag in label, and calls the method again with this object as its continuation.
 */
package com.zalrotor.app.reviews.data;

// Suspension state for ReviewRepositoryImpl.getProductReviewSummary.
public final class GetProductReviewSummaryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * Holds the state number of the suspend method; the Kotlin coroutine convention uses its sign
     * bit as a resume flag.
     */
    public int label;
    public final ReviewRepositoryImpl repository;

    public GetProductReviewSummaryContinuation(ReviewRepositoryImpl reviewRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reviewSummary = this.repository.getProductReviewSummary(null, this);
        return reviewSummary == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? reviewSummary : app.composables.bridge.ResultBox.box(reviewSummary);
    }
}
