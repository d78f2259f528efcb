/*
 * Resumption state for the view model's handleAuthenticationStateChange suspend call; on resume it
 * keeps the delivered value in result and re-enters that method with this object as its
 * continuation.
 */
package app.auth.session;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleAuthStateChangeContinuation extends ContinuationImpl {
    /**
     * state, event and isInitial are public slots on the continuation, where the resumed method
     * can keep values across a suspension.
     */
    public AuthOutcome state;
    public oe.a_2 event;
    public boolean isInitial;
    public Object result;
    public int label;
    public final AuthenticationViewModel viewModel;

    public HandleAuthStateChangeContinuation(AuthenticationViewModel authenticationViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = authenticationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.handleAuthenticationStateChange(null, false, this);
    }
}
