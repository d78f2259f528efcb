package com.zalrotor.app.databaseRepositories.product_repository;

import core.Result;

import coroutines3.ContinuationImpl;

import intrinsics.CoroutineSingletons;

/**
 * This continuation lets refreshCatalog resume where it suspended.
 */
public final class ProductLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductLoadContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resume, so the callee reuses this continuation and its
        // saved state.
        this.label |= Integer.MIN_VALUE;
        Object refreshCatalog$suspendImpl = this.repository.refreshCatalog$suspendImpl(this);
        // A suspension is returned unwrapped. A final value is wrapped in Result.
        if (refreshCatalog$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return refreshCatalog$suspendImpl;
        }
        return new Result(refreshCatalog$suspendImpl);
    }
}
