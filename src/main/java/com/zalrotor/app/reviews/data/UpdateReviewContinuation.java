package com.zalrotor.app.reviews.data;

// Suspension state for ReviewRepositoryImpl.updateReview.
public final class UpdateReviewContinuation extends oa.c_2 {
    public Object result;
    public int label;
    public final ReviewRepositoryImpl repository;

    public UpdateReviewContinuation(ReviewRepositoryImpl reviewRepositoryImpl, oa.c_2 continuation) {
        super(continuation);
        this.repository = reviewRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, e.g. a label of 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        // The other arguments go as null, 0 and null; only this instance is passed.
        Object updateReview = this.repository.updateReview(null, 0, null, this);
        return updateReview == na.a_2.COROUTINE_SUSPENDED ? updateReview : new ha.m_2(updateReview);
    }
}
