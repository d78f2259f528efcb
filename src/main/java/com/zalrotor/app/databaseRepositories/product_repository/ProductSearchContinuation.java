package com.zalrotor.app.databaseRepositories.product_repository;

import core.Result;

import coroutines3.ContinuationImpl;

import intrinsics.CoroutineSingletons;

/**
 * This continuation lets fetchProductPage resume where it suspended.
 */
public final class ProductSearchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductSearchContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags this object as resuming, so the callee restores its saved state from
        // it.
        this.label |= Integer.MIN_VALUE;
        Object productPage$suspendImpl = this.repository.fetchProductPage$suspendImpl(0, 0, null, null, null, null, this);
        // Suspension is returned as is. A finished value is wrapped in Result.
        if (productPage$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return productPage$suspendImpl;
        }
        return new Result(productPage$suspendImpl);
    }
}
