package app.category.ui;

public final class AuthorClickHandler extends oa.c_2 {
    public Object result;
    public int label;
    public final ItemCollector collector;

    public AuthorClickHandler(ItemCollector collector, ma.c_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags resumption, then re-enters emit with a null value and this continuation.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
