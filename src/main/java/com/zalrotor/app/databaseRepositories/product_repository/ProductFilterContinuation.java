package com.zalrotor.app.databaseRepositories.product_repository;

import core.Result;

import coroutines3.ContinuationImpl;

import intrinsics.CoroutineSingletons;

/**
 * This continuation lets saveProduct resume where it suspended.
 */
public final class ProductFilterContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductFilterContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so the callee reuses this object and the state saved in it.
        this.label |= Integer.MIN_VALUE;
        Object saveProduct$suspendImpl = this.repository.saveProduct$suspendImpl(null, null, null, null, null, false, false, null, this);
        // Suspension passes through unwrapped. A finished value is boxed in Result.
        if (saveProduct$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saveProduct$suspendImpl;
        }
        return new Result(saveProduct$suspendImpl);
    }
}
