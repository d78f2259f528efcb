package com.zalrotor.app.databaseRepositories.product_repository;

import core.Result;

import coroutines3.ContinuationImpl;

import intrinsics.CoroutineSingletons;

/**
 * This continuation lets fetchSellerProducts resume from its saved state.
 */
public final class ProductDetailContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductDetailContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resume, so the callee reuses this object rather than
        // allocating one.
        this.label |= Integer.MIN_VALUE;
        Object sellerProducts$suspendImpl = this.repository.fetchSellerProducts$suspendImpl(null, null, this);
        // Suspension passes through. A completed value is boxed in Result.
        if (sellerProducts$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sellerProducts$suspendImpl;
        }
        return new Result(sellerProducts$suspendImpl);
    }
}
