/*
 * Resumption frame for TransformingCollector.emit: on resume it keeps the incoming value in result
 * and calls emit again with itself as the continuation.
 */
package app.selling.myProducts;

import app.home.ui.TransformingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation
extends ContinuationImpl {
    public int label;
    public final TransformingCollector this$0;
    public Object result;

    public EmitContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of label; the lower bits with the resume point stay as they are.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, (Continuation)this);
    }
}
