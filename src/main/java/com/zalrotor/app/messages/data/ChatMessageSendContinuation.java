/*
 * Holds the suspended state of ChatRepositoryImpl.fetchConversation. Resuming saves the incoming
 * value in result, sets the top bit of label, and calls fetchConversation again with this object
 * as the continuation.
 */
package com.zalrotor.app.messages.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.composables.bridge.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation for {@code fetchConversation}.
 */
public final class ChatMessageSendContinuation extends ContinuationImpl {
    public final ChatRepositoryImpl this$0;
    public Object result;
    public int label;

    public ChatMessageSendContinuation(ChatRepositoryImpl chatRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchConversation = this.this$0.fetchConversation(null, this);
        // The suspension marker goes back unchanged, and a finished value is handed through
        // ResultBox.box.
        return fetchConversation == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchConversation : ResultBox.box(fetchConversation);
    }
}
