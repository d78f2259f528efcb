/*
 * Resumption state for the view model's handleOfflineSessionFallback suspend call: when resumed,
 * invokeSuspend keeps the delivered value in result and re-enters that method with this object as
 * its continuation.
 */
package app.auth.session;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OfflineSessionFallbackContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AuthenticationViewModel viewModel;

    public OfflineSessionFallbackContinuation(AuthenticationViewModel authenticationViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = authenticationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Its return value, the suspended marker included, is passed straight back.
        return this.viewModel.handleOfflineSessionFallback(this);
    }
}
