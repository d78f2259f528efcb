package com.zalrotor.app.savedItems;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Continuation for SavedItemRepositoryImpl.isProductSaved. */
public final class SavedItemsFetchContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final SavedItemRepositoryImpl this$0;
    public SavedItemsFetchContinuation(SavedItemRepositoryImpl savedItemRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = savedItemRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.L$0 = $result;
        // Setting the sign bit flags a resumption, so isProductSaved continues from the state
        // stored here rather than starting over.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.this$0.isProductSaved(null, this);
        // The suspension marker passes through unwrapped. Any finished value is wrapped in Result.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result(obj);
    }
}
