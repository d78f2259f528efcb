package com.zalrotor.app.databaseRepositories.product_repository;

import core.Result;

import coroutines3.ContinuationImpl;

import intrinsics.CoroutineSingletons;

public final class ProductSaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductSaveContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object fetchFilteredProducts$suspendImpl = this.repository.fetchFilteredProducts$suspendImpl(null, 0L, 0, null, null, this);
        if (fetchFilteredProducts$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchFilteredProducts$suspendImpl;
        }
        return new Result(fetchFilteredProducts$suspendImpl);
    }
}
