/*
 * Resumable frame for TransformingCollector.emit; resuming it stores the result and calls emit
 * again with this frame.
 */
package datastore;

import app.home.ui.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation1 extends ContinuationImpl {
    public final TransformingCollector collector;
    public int label;
    public Object result;

    public EmitContinuation1(TransformingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, and the low bits still hold the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
