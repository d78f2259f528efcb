/*
 * Holds the suspended state of ChatRepositoryImpl.fetchMessages. When resumed, invokeSuspend
 * stores the incoming value, sets the top bit of label, and re-enters fetchMessages with this
 * object as its continuation.
 */
package com.zalrotor.app.messages.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.composables.bridge.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Continuation for {@code fetchMessages}. */
public final class ChatHistoryContinuation extends ContinuationImpl {
    public final ChatRepositoryImpl this$0;
    public Object result;
    public int label;

    public ChatHistoryContinuation(ChatRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchMessages = this.this$0.fetchMessages(null, this);
        // A suspension marker is passed back unchanged. A finished value first goes through
        // ResultBox.box.
        return fetchMessages == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchMessages : ResultBox.box(fetchMessages);
    }
}
