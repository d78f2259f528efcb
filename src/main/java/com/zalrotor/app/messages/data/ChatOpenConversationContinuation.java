package com.zalrotor.app.messages.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/** Continuation for {@code ChatRepositoryImpl.handleRealtimeAction}. */
public final class ChatOpenConversationContinuation extends ContinuationImpl {
    public final ChatRepositoryImpl this$0;
    public Object L$0;
    public int label;

    public ChatOpenConversationContinuation(ChatRepositoryImpl chatRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = chatRepositoryImpl;
    }

    @Override public final Object invokeSuspend(Object result) {
        // Here the resume value is stored in L$0, not in a result field.
        this.L$0 = result;
        this.label |= Integer.MIN_VALUE;
        // The call re-enters the owner; its return value, the marker included, passes through
        // unwrapped.
        return this.this$0.handleRealtimeAction(null, null, this);
    }
}
