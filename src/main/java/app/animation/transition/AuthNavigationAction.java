/*
 * Click handler for the authentication screens that updates the view model and then navigates:
 * mode 0 goes to the forgot-password route, 1 to sign-up, and any other mode to home.
 */
package app.animation.transition;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AuthNavigationAction implements Function0 {
    public final AuthenticationViewModel viewModel;
    public final Function1 onNavigate;
    public final int mode;

    public AuthNavigationAction(AuthenticationViewModel authenticationViewModel, Function1 callback1, int i) {
        this.mode = i;
        this.viewModel = authenticationViewModel;
        this.onNavigate = callback1;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Clearing runs before navigation, so the operation state is already reset when
                // the target route is pushed.
                this.viewModel.clearAuthOperationState();
                this.onNavigate.invoke(ZalrotorRoute.ForgotPasswordRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.clearAuthOperationState();
                this.onNavigate.invoke(ZalrotorRoute.SignUpRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                // Any mode other than 0 or 1 first records that the user chose to continue with an
                // unverified email, then goes home.
                this.viewModel.userChoseToEnterAppWithUnverifiedEmail();
                this.onNavigate.invoke(ZalrotorRoute.HomeRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
