/*
 * Resumption state for the view model's setAuthenticatedUserWithNavigation suspend call; on resume
 * it keeps the delivered value in result and re-enters that method with this object as its
 * continuation.
 */
package app.auth.session;

import com.zalrotor.app.authentication.model.ZalrotorUser;
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetAuthenticatedUserContinuation extends ContinuationImpl {
    /**
     * Public slot where the resumed method can keep a user across a suspension.
     */
    public ZalrotorUser user;
    public Object result;
    public int label;
    public final AuthenticationViewModel viewModel;

    public SetAuthenticatedUserContinuation(AuthenticationViewModel authenticationViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = authenticationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The return value, suspended marker included, is passed back unchanged.
        return this.viewModel.setAuthenticatedUserWithNavigation(null, this);
    }
}
