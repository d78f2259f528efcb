package com.zalrotor.app.databaseRepositories.product_repository;

import coroutines3.ContinuationImpl;

/**
 * This continuation lets vectorizeProduct_qtf2reg resume from its saved state.
 */
public final class ProductPriceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepositoryImpl repository;

    public ProductPriceContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The callee's value, COROUTINE_SUSPENDED included, is returned unchanged with no Result
        // wrapping.
        return ProductRepositoryImpl.vectorizeProduct_qtf2reg$suspendImpl(this.repository, null, null, this);
    }
}
