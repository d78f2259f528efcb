/*
 * Resumption state for the view model's applyUnauthenticatedStateSafely suspend call. When the
 * awaited work finishes, Kotlin's ContinuationImpl runs invokeSuspend, which records the delivered
 * value and calls back into that method, passing this same object as its continuation.
 */
package app.auth.session;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyUnauthenticatedStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthenticationViewModel viewModel;

    public ApplyUnauthenticatedStateContinuation(AuthenticationViewModel authenticationViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = authenticationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Whatever that call returns is passed up, including the suspended marker if it waits
        // again.
        return this.viewModel.applyUnauthenticatedStateSafely(this);
    }
}
