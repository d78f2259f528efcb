package app.category.ui;

import app.home.ui.SwitchingCollector;

/**
 * Suspension frame for SwitchingCollector.emit: on resume it saves the outcome, sets label's sign
 * bit to mark resumption and calls emit again with itself.
 */
public final class OwnerEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public OwnerEmitContinuation(SwitchingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Whatever emit returns, including the suspension marker, goes straight back.
        return this.collector.emit(null, this);
    }
}
