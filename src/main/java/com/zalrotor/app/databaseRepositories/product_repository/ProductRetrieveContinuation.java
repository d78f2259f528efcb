package com.zalrotor.app.databaseRepositories.product_repository;

import core.Result;

import coroutines3.ContinuationImpl;

import intrinsics.CoroutineSingletons;

/**
 * This continuation lets fetchSearchResults resume where it suspended.
 */
public final class ProductRetrieveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductRetrieveContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume, so the callee picks up this object's saved state rather
        // than starting a new frame.
        this.label |= Integer.MIN_VALUE;
        Object searchResults$suspendImpl = this.repository.fetchSearchResults$suspendImpl(null, null, 0, null, this);
        // Suspension passes through unchanged. A final value is boxed in Result.
        if (searchResults$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return searchResults$suspendImpl;
        }
        return new Result(searchResults$suspendImpl);
    }
}
