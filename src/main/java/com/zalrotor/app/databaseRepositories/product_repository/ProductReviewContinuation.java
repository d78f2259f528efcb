package com.zalrotor.app.databaseRepositories.product_repository;

import core.Result;

import coroutines3.ContinuationImpl;

import intrinsics.CoroutineSingletons;

/**
 * This continuation lets fetchSimilarProducts resume where it suspended.
 */
public final class ProductReviewContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductReviewContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this as a resume, so the callee restores its state from this
        // object.
        this.label |= Integer.MIN_VALUE;
        Object similarProducts$suspendImpl = this.repository.fetchSimilarProducts$suspendImpl(null, null, null, this);
        // A suspension is returned as is. A completed value is wrapped in Result.
        if (similarProducts$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return similarProducts$suspendImpl;
        }
        return new Result(similarProducts$suspendImpl);
    }
}
