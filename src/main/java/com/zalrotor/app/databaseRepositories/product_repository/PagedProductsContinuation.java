package com.zalrotor.app.databaseRepositories.product_repository;

import core.Result;

import coroutines3.ContinuationImpl;

import intrinsics.CoroutineSingletons;

/**
 * This continuation holds the state that lets fetchSearchSuggestions resume where it suspended.
 */
public final class PagedProductsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public PagedProductsContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this object as resuming, so the callee reuses it instead of
        // allocating another.
        this.label |= Integer.MIN_VALUE;
        Object searchSuggestions$suspendImpl = this.repository.fetchSearchSuggestions$suspendImpl(null, null, 0L, null, 0, this);
        // A suspension passes through unwrapped. A finished value is boxed in Result.
        if (searchSuggestions$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return searchSuggestions$suspendImpl;
        }
        return new Result(searchSuggestions$suspendImpl);
    }
}
