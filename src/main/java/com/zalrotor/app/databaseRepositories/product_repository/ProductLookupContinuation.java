package com.zalrotor.app.databaseRepositories.product_repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation for {@code fetchProductDetail}.
 */
public final class ProductLookupContinuation extends ContinuationImpl {
    public final ProductRepositoryImpl this$0;
    public Object result;
    public int label;

    public ProductLookupContinuation(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption for fetchProductDetail; the lower bits
        // still hold its state number.
        this.label |= Integer.MIN_VALUE;
        Object detail = this.this$0.fetchProductDetail(null, this);
        // A repeated suspension returns the marker unchanged so callers unwind; any other value is
        // wrapped as a successful Result.
        return detail == CoroutineSingletons.COROUTINE_SUSPENDED ? detail : new Result(detail);
    }
}
