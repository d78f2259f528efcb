/*
 * Continuation state for a suspended TransformingCollector.emit call. On resumption, invokeSuspend
 * stores the result, sets the sign bit of label (Integer.MIN_VALUE) and re-enters emit with a null
 * value and this continuation.
 */
package productdetail;

import app.home.ui.TransformingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final TransformingCollector this$0;

    public EmitContinuation(TransformingCollector transformingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
