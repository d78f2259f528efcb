/*
 * Holds the suspended state of ChatRepositoryImpl.markMessagesRead. When resumed, invokeSuspend
 * records the incoming value and sets the sign bit of label, then calls markMessagesRead again
 * using this object.
 */
package com.zalrotor.app.messages.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.composables.bridge.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation for {@code markMessagesRead}.
 */
public final class ChatConversationContinuation extends ContinuationImpl {
    public final ChatRepositoryImpl this$0;
    public Object result;
    public int label;

    public ChatConversationContinuation(ChatRepositoryImpl chatRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object markMessagesRead = this.this$0.markMessagesRead(null, null, this);
        // The suspension marker returns as it is. Every other result is passed through
        // ResultBox.box before going back.
        return markMessagesRead == CoroutineSingletons.COROUTINE_SUSPENDED ? markMessagesRead : ResultBox.box(markMessagesRead);
    }
}
