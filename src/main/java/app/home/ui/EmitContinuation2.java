/*
 * Continuation that re-enters TransformingCollector.emit after a suspension. It passes itself so
 * emit can continue from the state kept in result and label.
 */
package app.home.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public final TransformingCollector collector;
    /**
     * Holds the value the suspended call resumed with; it is set before emit is re-entered.
     */
    public Object result;
    public int label;

    public EmitContinuation2(TransformingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed so emit picks up from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
