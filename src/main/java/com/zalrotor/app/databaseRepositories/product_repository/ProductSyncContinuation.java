package com.zalrotor.app.databaseRepositories.product_repository;

import core.Result;

import coroutines3.ContinuationImpl;

import intrinsics.CoroutineSingletons;

/**
 * This continuation lets fetchProductBySlug resume from its saved state.
 */
public final class ProductSyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductSyncContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resume, so the callee reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object fetchProductBySlug = this.repository.fetchProductBySlug(null, this);
        // Suspension is returned unwrapped. A completed value is wrapped in Result.
        if (fetchProductBySlug == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchProductBySlug;
        }
        return new Result(fetchProductBySlug);
    }
}
