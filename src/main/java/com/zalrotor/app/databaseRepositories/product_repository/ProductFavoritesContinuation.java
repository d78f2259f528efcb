package com.zalrotor.app.databaseRepositories.product_repository;

import coroutines3.ContinuationImpl;

/**
 * This continuation lets refreshInBackground resume from its saved state.
 */
public final class ProductFavoritesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductFavoritesContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The callee's value, COROUTINE_SUSPENDED included, goes back unchanged with no Result
        // wrapping.
        return ProductRepositoryImpl.refreshInBackground(this.repository, this);
    }
}
