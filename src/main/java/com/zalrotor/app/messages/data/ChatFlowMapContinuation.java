/*
 * Holds the suspended state of ConversationMappingCollector.emit and adds two fields, a collector
 * and a counter. Resuming saves the incoming value, sets the sign bit of label and calls emit
 * again.
 */
package com.zalrotor.app.messages.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/** Continuation for {@code ConversationMappingCollector.emit}, with spilled collector and counter. */
public final class ChatFlowMapContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConversationMappingCollector owner;
    public FlowCollector classKind;
    public int count;

    public ChatFlowMapContinuation(ConversationMappingCollector col, Continuation completion) {
        super(completion);
        this.owner = col;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The emitted value is passed as null, and emit's return value, the marker included, goes
        // back unwrapped.
        return owner.emit(null, this);
    }
}
