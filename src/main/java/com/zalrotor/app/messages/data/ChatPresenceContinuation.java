/*
 * Holds the suspended state of ChatRepositoryImpl.fetchConversationById. On resumption it stores
 * the incoming value, sets the sign bit of label, and re-enters fetchConversationById using this
 * object as its continuation.
 */
package com.zalrotor.app.messages.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.composables.bridge.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation for {@code fetchConversationById}.
 */
public final class ChatPresenceContinuation extends ContinuationImpl {
    public final ChatRepositoryImpl this$0;
    public Object result;
    public int label;

    public ChatPresenceContinuation(ChatRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchConversationById = this.this$0.fetchConversationById(null, this);
        // A suspension marker passes back as it is. A completed value goes through ResultBox.box
        // before returning.
        return fetchConversationById == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchConversationById : ResultBox.box(fetchConversationById);
    }
}
