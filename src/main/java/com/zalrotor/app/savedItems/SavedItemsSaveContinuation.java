package com.zalrotor.app.savedItems;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation that resumes SavedItemRepositoryImpl.toggleSavedItem.
 */
public final class SavedItemsSaveContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final SavedItemRepositoryImpl this$0;
    public SavedItemsSaveContinuation(SavedItemRepositoryImpl savedItemRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = savedItemRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.L$0 = $result;
        // The sign bit marks a resumption, so toggleSavedItem continues from its stored state.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.this$0.toggleSavedItem(null, this);
        // The suspension marker passes through unchanged. Other values are wrapped in Result.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result(obj);
    }
}
