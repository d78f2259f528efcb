/*
 * Resumption state for FcmRegistrationCollector.registerFcmToken: on resume, invokeSuspend keeps
 * the delivered value in result and re-enters registerFcmToken with this object as its
 * continuation.
 */
package app.auth.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FcmRegistrationCollector collector;

    public GateContinuation(FcmRegistrationCollector fcmRegistrationCollector, Continuation continuation) {
        super(continuation);
        this.collector = fcmRegistrationCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Its result, possibly the suspended marker, is returned unchanged to the coroutine
        // machinery.
        return this.collector.registerFcmToken(null, this);
    }
}
