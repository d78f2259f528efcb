package com.zalrotor.app.databaseRepositories.product_repository;

import core.Result;

import coroutines3.ContinuationImpl;

import intrinsics.CoroutineSingletons;

/**
 * This continuation lets fetchBrands resume from its saved state after suspending.
 */
public final class ProductQueryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductQueryContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the callee this continuation is being resumed, not newly created.
        this.label |= Integer.MIN_VALUE;
        Object brands$suspendImpl = this.repository.fetchBrands$suspendImpl(null, this);
        // A suspension is returned as is. A completed value is wrapped in Result.
        if (brands$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return brands$suspendImpl;
        }
        return new Result(brands$suspendImpl);
    }
}
