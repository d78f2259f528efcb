/*
 * Holds the state of a suspended FlowEmitter.emit call: resuming stores the result, marks
 * labelBits with its sign bit, then calls emit again with a null value and this object as the
 * continuation.
 */
package app.home.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListEmitContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final FlowEmitter owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, (Continuation) this);
    }

    public ListEmitContinuation(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.owner = flowEmitter;
    }
}
