package com.zalrotor.app.databaseRepositories.product_repository;

import core.Result;

import coroutines3.ContinuationImpl;

import intrinsics.CoroutineSingletons;

/**
 * This continuation lets delayRetry resume after its delay suspends.
 */
public final class ProductCountContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductCountContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit flags a resume, so the callee reuses this object instead of
        // allocating one.
        this.label |= Integer.MIN_VALUE;
        Object delayRetry$suspendImpl = this.repository.delayRetry$suspendImpl(0L, this);
        // Suspension is returned as is. A completed value is wrapped in Result.
        if (delayRetry$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return delayRetry$suspendImpl;
        }
        return new Result(delayRetry$suspendImpl);
    }
}
