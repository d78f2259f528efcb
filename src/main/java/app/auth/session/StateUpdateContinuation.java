/*
 * Resumption state for SessionStatusCollector.handleSessionStatus: on resume it keeps the
 * delivered value in result and re-enters that method with this object as its continuation.
 */
package app.auth.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateUpdateContinuation extends ContinuationImpl {
    /**
     * Public int slot where the resumed method can keep a value across a suspension.
     */
    public int savedInt;
    public Object result;
    public int label;
    public final SessionStatusCollector collector;

    public StateUpdateContinuation(SessionStatusCollector sessionStatusCollector, Continuation continuation) {
        super(continuation);
        this.collector = sessionStatusCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleSessionStatus(null, this);
    }
}
