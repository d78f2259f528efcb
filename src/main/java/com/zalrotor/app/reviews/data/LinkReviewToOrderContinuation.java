/*
 * Continuation for linkReviewToOrder. On resume it saves the value, flags label, and calls
 * linkReviewToOrder again with this object, returning either the suspended marker or a boxed
 * Result.
 */
package com.zalrotor.app.reviews.data;

// Suspension state for ReviewRepositoryImpl.linkReviewToOrder.
public final class LinkReviewToOrderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ReviewRepositoryImpl repository;

    public LinkReviewToOrderContinuation(ReviewRepositoryImpl reviewRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The caller's continuation goes to the base class, which resumes it once this call
        // finishes with a value.
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object linkReviewToOrder = this.repository.linkReviewToOrder(null, null, this);
        return linkReviewToOrder == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? linkReviewToOrder : app.composables.bridge.ResultBox.box(linkReviewToOrder);
    }
}
