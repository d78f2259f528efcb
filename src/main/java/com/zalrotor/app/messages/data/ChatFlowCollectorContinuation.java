/*
 * Holds the suspended state of ConversationMappingCollector.emit. Resuming stores the incoming
 * value, sets the top bit of label and calls emit again with this object.
 */
package com.zalrotor.app.messages.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/** Continuation for {@code ConversationMappingCollector.emit}. */
public final class ChatFlowCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConversationMappingCollector owner;

    public ChatFlowCollectorContinuation(ConversationMappingCollector col, Continuation completion) {
        super(completion);
        this.owner = col;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, including the suspension marker, goes straight back to the
        // resumer without wrapping.
        return owner.emit(null, this);
    }
}
