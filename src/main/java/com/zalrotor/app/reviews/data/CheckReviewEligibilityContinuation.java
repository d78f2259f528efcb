/*
 * Resumes ReviewRepositoryImpl.checkReviewEligibility. invokeSuspend stores the incoming value,
 * flags the resume in label, and calls the method again with this object as its continuation.
 */
package com.zalrotor.app.reviews.data;

// Suspension state for ReviewRepositoryImpl.checkReviewEligibility.
public final class CheckReviewEligibilityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ReviewRepositoryImpl repository;

    public CheckReviewEligibilityContinuation(ReviewRepositoryImpl reviewRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, the sign bit marks a resume, so the suspend method
        // can tell it apart from a fresh call. The lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        Object checkReviewEligibility = this.repository.checkReviewEligibility(null, this);
        return checkReviewEligibility == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? checkReviewEligibility : app.composables.bridge.ResultBox.box(checkReviewEligibility);
    }
}
