/*
 * Holds the suspended state of ChatRepositoryImpl.reloadSyncIntervals. On resumption it records
 * the incoming value in result, sets the sign bit of label, and calls reloadSyncIntervals again
 * using this object.
 */
package com.zalrotor.app.messages.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.composables.bridge.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation for {@code reloadSyncIntervals}.
 */
public final class ChatLatestMessageContinuation extends ContinuationImpl {
    public final ChatRepositoryImpl this$0;
    public Object result;
    public int label;

    public ChatLatestMessageContinuation(ChatRepositoryImpl chatRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object reloadSyncIntervals = this.this$0.reloadSyncIntervals(this);
        // The suspension marker returns as it is, and any completed value is handed through
        // ResultBox.box.
        return reloadSyncIntervals == CoroutineSingletons.COROUTINE_SUSPENDED ? reloadSyncIntervals : ResultBox.box(reloadSyncIntervals);
    }
}
