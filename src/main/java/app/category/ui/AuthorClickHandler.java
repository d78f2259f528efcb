/*
 * Suspension frame for ItemCollector.emit: when resumed it records the outcome and re-enters emit
 * with itself as the frame, so emit carries on from its saved step.
 */
package app.category.ui;

public final class AuthorClickHandler extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ItemCollector collector;

    public AuthorClickHandler(ItemCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, which by Kotlin's coroutine convention tells emit that this
        // call resumes an existing frame.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
