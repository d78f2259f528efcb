/*
 * Carries the saved state of a suspended SwitchingCollector.emit call: when resumed, invokeSuspend
 * stores the result, sets the sign bit of label, and calls emit again with a null value and itself
 * as the continuation.
 */
package app.home.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation class for tracking suspend function state
 */
public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SwitchingCollector collector;

    public EmitContinuation(SwitchingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
