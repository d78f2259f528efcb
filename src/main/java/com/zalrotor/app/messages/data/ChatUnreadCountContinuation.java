/*
 * Holds the suspended state of ChatRepositoryImpl.sendMessage. On resumption it keeps the incoming
 * value in result, flags label with the top bit, and re-enters sendMessage with this object as the
 * continuation.
 */
package com.zalrotor.app.messages.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.composables.bridge.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation for {@code sendMessage}.
 */
public final class ChatUnreadCountContinuation extends ContinuationImpl {
    public final ChatRepositoryImpl this$0;
    public Object result;
    public int label;

    public ChatUnreadCountContinuation(ChatRepositoryImpl chatRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object sendMessage = this.this$0.sendMessage(null, null, this);
        // The suspension marker is returned untouched. A finished value is handed through
        // ResultBox.box first.
        return sendMessage == CoroutineSingletons.COROUTINE_SUSPENDED ? sendMessage : ResultBox.box(sendMessage);
    }
}
