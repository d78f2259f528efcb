/*
 * Resumes ReviewRepositoryImpl.createReview. It stores the incoming value, flags the resume in
 * label, and calls createReview again with this object as its continuation.
 */
package com.zalrotor.app.reviews.data;

import java.io.Serializable;

// Suspension state for ReviewRepositoryImpl.createReview.
public final class CreateReviewContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ReviewRepositoryImpl repository;

    public CreateReviewContinuation(ReviewRepositoryImpl reviewRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The suspended marker is an enum constant and therefore Serializable. Any other result
        // that is not Serializable makes this cast throw ClassCastException.
        Serializable createReview = (Serializable) this.repository.createReview(null, 0, null, null, this);
        // COROUTINE_SUSPENDED passes through as is; other values are wrapped in a new Result.
        return createReview == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? createReview : app.composables.bridge.ResultBox.box(createReview);
    }
}
