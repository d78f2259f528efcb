/*
 * Holds the suspended state of TransformingCollector.emit. On resumption invokeSuspend saves the
 * incoming value, sets the sign bit of label and re-enters emit with this object as its
 * continuation.
 */
package com.zalrotor.app.messages.data;

import app.home.ui.TransformingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/** Continuation for {@code TransformingCollector.emit}. */
public final class ChatStateFlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public ChatStateFlowEmitContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override public final Object invokeSuspend(Object successResult) {
        this.result = successResult;
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, whether a finished value or the suspension marker, is passed
        // straight back.
        return collector.emit(null, this);
    }
}
