package com.zalrotor.app.databaseRepositories.product_repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation for {@code fetchRelatedProducts}.
 */
public final class ProductSearchContinuation2 extends ContinuationImpl {
    public final ProductRepositoryImpl this$0;
    public Object result;
    public int label;

    public ProductSearchContinuation2(ProductRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption for fetchRelatedProducts; the lower bits
        // still hold its state number.
        this.label |= Integer.MIN_VALUE;
        Object related = this.this$0.fetchRelatedProducts(null, null, null, this);
        // A repeated suspension returns the marker unchanged so callers unwind; any other value is
        // wrapped as a successful Result.
        return related == CoroutineSingletons.COROUTINE_SUSPENDED ? related : new Result(related);
    }
}
