/*
 * Resumes a TransformingCollector's emit: each resumption stores the incoming result, sets the
 * sign bit of label and calls emit again with null as its value and this object as its
 * continuation.
 */
package app.community.presentation;

import app.home.ui.TransformingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public EmitContinuation(final TransformingCollector transformingCollector, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
