/*
 * Holds the suspended state of ChatRepositoryImpl.createConversation. When resumed, it stores the
 * incoming value, sets the sign bit of label, and calls createConversation again with this object
 * as its continuation.
 */
package com.zalrotor.app.messages.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.composables.bridge.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Continuation for {@code createConversation}. */
public final class ChatTypingContinuation extends ContinuationImpl {
    public final ChatRepositoryImpl this$0;
    public Object result;
    public int label;
    public ChatTypingContinuation(ChatRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repositoryImpl;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result; this.label |= Integer.MIN_VALUE;
        Object createConversation = this.this$0.createConversation(null, null, null, this);
        // All three arguments are null. A suspension marker comes back unchanged, and other values
        // go through ResultBox.box.
        return createConversation == CoroutineSingletons.COROUTINE_SUSPENDED ? createConversation : ResultBox.box(createConversation);
    }
}
