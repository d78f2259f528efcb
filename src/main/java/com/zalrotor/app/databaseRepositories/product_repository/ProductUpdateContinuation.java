package com.zalrotor.app.databaseRepositories.product_repository;

import core.Result;

import coroutines3.ContinuationImpl;

import intrinsics.CoroutineSingletons;

/**
 * This continuation lets fetchProductsByIds resume from its saved state.
 */
public final class ProductUpdateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductUpdateContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume, so the callee reuses this object instead of creating
        // another.
        this.label |= Integer.MIN_VALUE;
        Object productsByIds$suspendImpl = this.repository.fetchProductsByIds$suspendImpl(null, null, this);
        // Suspension passes through. A finished value is boxed in Result.
        if (productsByIds$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return productsByIds$suspendImpl;
        }
        return new Result(productsByIds$suspendImpl);
    }
}
