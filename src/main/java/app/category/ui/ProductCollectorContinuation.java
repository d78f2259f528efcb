package app.category.ui;

/**
 * Suspension frame for ItemCollector.emit that saves the resumed outcome, flags resumption in
 * label's sign bit and re-enters emit with itself.
 */
public final class ProductCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ItemCollector collector;

    public ProductCollectorContinuation(ItemCollector collector, kotlin.coroutines.Continuation continuation) {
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
