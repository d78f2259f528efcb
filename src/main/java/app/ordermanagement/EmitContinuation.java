/*
 * Keeps the suspended state of TransformingCollector.emit so that emit can continue after
 * resuming: the resumed value is stored in result, and control re-enters emit with this object.
 */
package app.ordermanagement;

import app.home.ui.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public EmitContinuation(TransformingCollector transformingCollector, Continuation<Object> continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Flags the resumed state before re-entering emit
        label |= Integer.MIN_VALUE;
        TransformingCollector transformingCollector = this.collector;
        // Passes null as the emitted value; the resumed value travels in result instead.
        return transformingCollector.emit(null, this);
    }
}
