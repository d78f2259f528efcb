package com.zalrotor.app.messages.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@code ChatRepositoryImpl.loadSyncIntervals}.
 */
public final class ChatStaticLoadContinuation extends ContinuationImpl {
    public final ChatRepositoryImpl this$0;
    public Object L$0;
    public int label;

    public ChatStaticLoadContinuation(ChatRepositoryImpl chatRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = chatRepositoryImpl;
    }

    @Override public final Object invokeSuspend(Object result) {
        // Here the resume value is stored in L$0, not in a result field.
        this.L$0 = result;
        this.label |= Integer.MIN_VALUE;
        // The call re-enters the owner; its return value passes through unwrapped.
        return this.this$0.loadSyncIntervals(this);
    }
}
