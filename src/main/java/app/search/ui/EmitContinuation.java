/*
 * Resumption state for TransformingCollector.emit used by the search code: on resume,
 * invokeSuspend keeps the delivered value in result and calls emit again with this object as its
 * continuation.
 */
package app.search.ui;

import app.home.ui.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public EmitContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Returns emit's result unchanged, which may be the suspended marker.
        return this.collector.emit(null, this);
    }
}
