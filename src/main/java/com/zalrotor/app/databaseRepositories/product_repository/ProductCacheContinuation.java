package com.zalrotor.app.databaseRepositories.product_repository;

import core.Result;

import coroutines3.ContinuationImpl;

import intrinsics.CoroutineSingletons;

/**
 * This continuation lets the static syncNavigation resume for this repository where it suspended.
 */
public final class ProductCacheContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductCacheContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resume, so the callee reuses this object instead of
        // wrapping it.
        this.label |= Integer.MIN_VALUE;
        Object syncNavigation$suspendImpl = ProductRepositoryImpl.syncNavigation$suspendImpl(this.repository, this);
        // Suspension passes through unwrapped. A finished value is boxed in Result.
        if (syncNavigation$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return syncNavigation$suspendImpl;
        }
        return new Result(syncNavigation$suspendImpl);
    }
}
