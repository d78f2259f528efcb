/*
 * Resumption object for HomeDataCollector.refreshHomeIfNeeded: when resumed it stores the value,
 * sets the sign bit of labelBits and calls that method again with itself, so the suspended call's
 * state travels between steps.
 */
package app.home.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final HomeDataCollector owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.refreshHomeIfNeeded((Continuation) this);
    }

    public FetchContinuation(HomeDataCollector homeDataCollector, Continuation continuation) {
        super(continuation);
        this.owner = homeDataCollector;
    }
}
