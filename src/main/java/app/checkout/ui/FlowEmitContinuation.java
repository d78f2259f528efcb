/*
 * Continuation frame for TransformingCollector.emit. On resume it saves the value, marks the label
 * and re-enters emit with a null value and this frame. It returns whatever emit returns, which may
 * be the suspended marker.
 */
package app.checkout.ui;

import app.home.ui.TransformingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final TransformingCollector collector;

    public FlowEmitContinuation(TransformingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks a resumed call for the suspend method's state machine.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
