/*
 * One no-argument callback type that runs one of four view model actions, picked by the kind fixed
 * at construction: kinds 0 and 1 return the results of two static view model callbacks, kind 2
 * continues as guest, and kind 3 signs out.
 */
package app.auth.session;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthActionLambda implements Function0 {
    public final int $callbackKind;
    public final AuthenticationViewModel viewModel;

    public AuthActionLambda(AuthenticationViewModel authenticationViewModel, int i) {
        this.$callbackKind = i;
        this.viewModel = authenticationViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$callbackKind) {
            case 0:
                return AuthenticationViewModel.primaryCallback(this.viewModel);
            case 1:
                return AuthenticationViewModel.secondaryCallback(this.viewModel);
            case 2:
                this.viewModel.continueAsGuest();
                return Unit.INSTANCE;
            case 3:
                this.viewModel.signOut();
                return Unit.INSTANCE;
            // Any value above 3 falls here and also signs out, just like kind 3.
            default:
                this.viewModel.signOut();
                return Unit.INSTANCE;
        }
    }
}
