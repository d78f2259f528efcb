package com.zalrotor.app.reviews.data;

// Suspension state for ReviewRepositoryImpl.checkReviewEligibility.
public final class CheckReviewEligibilityContinuation extends oa.c_2 {
    public Object result;
    public int label;
    public final ReviewRepositoryImpl repository;

    public CheckReviewEligibilityContinuation(ReviewRepositoryImpl reviewRepositoryImpl, oa.c_2 continuation) {
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Only this instance carries state here; the other argument is passed as null.
        Object checkReviewEligibility = this.repository.checkReviewEligibility(null, this);
        return checkReviewEligibility == na.a_2.COROUTINE_SUSPENDED ? checkReviewEligibility : new ha.m_2(checkReviewEligibility);
    }
}
