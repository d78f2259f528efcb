/*
 * Continuation for a suspending emit call on TransformingCollector; it holds the collector it
 * belongs to, along with a mutable label and result.
 */
package app.home.ui;

public final class SuspendingEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public SuspendingEmitContinuation(TransformingCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resumption the resumed value is stored first, and then emit is called again with a
        // null value and this same continuation.
        this.result = obj;
        // mark the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
