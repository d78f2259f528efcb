/*
 * Holds the suspended state of ChatRepositoryImpl.sendImageMessage. On resumption it stores the
 * incoming value in result, flags label, and re-enters sendImageMessage with this object as its
 * continuation.
 */
package com.zalrotor.app.messages.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.composables.bridge.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation for {@code sendImageMessage}.
 */
public final class ChatCloseContinuation extends ContinuationImpl {
    public final ChatRepositoryImpl this$0;
    public Object result;
    public int label;

    public ChatCloseContinuation(ChatRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object sendImageMessage = this.this$0.sendImageMessage(null, null, this);
        // A suspension marker passes back untouched. A completed value is handed through
        // ResultBox.box.
        return sendImageMessage == CoroutineSingletons.COROUTINE_SUSPENDED ? sendImageMessage : ResultBox.box(sendImageMessage);
    }
}
