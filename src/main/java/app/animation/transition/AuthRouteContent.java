/*
 * Renders an authentication screen for a navigation entry, passing on the view model, the back
 * callback and the Compose composer and change flags. Mode 0 shows sign-up, 1 shows
 * forgot-password, and any other value shows change-password.
 */
package app.animation.transition;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel;
import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AuthRouteContent implements Function3 {
    public final AuthenticationViewModel viewModel;
    public final Function0 onBack;
    public final int mode;

    public AuthRouteContent(AuthenticationViewModel authenticationViewModel, Function0 callback0, int mode) {
        this.mode = mode;
        this.viewModel = authenticationViewModel;
        this.onBack = callback0;
    }

    @Override
    public final Object invoke(Object route, Object composer, Object changed) {
        // The route is cast to the chosen screen's route class, so the mode and the entry type
        // must agree or the cast throws ClassCastException. A null change-flags value would throw
        // NullPointerException on unboxing.
        switch (this.mode) {
            case 0:
                AppNavGraph.signUpScreen(this.viewModel, this.onBack, (ZalrotorRoute.SignUpRoute) route, (Composer) composer, (Integer) changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                AppNavGraph.forgotPasswordScreen(this.viewModel, this.onBack, (ZalrotorRoute.ForgotPasswordRoute) route, (Composer) composer, (Integer) changed);
                return kotlin.Unit.INSTANCE;
            default:
                AppNavGraph.showChangePassword(this.viewModel, this.onBack, (ZalrotorRoute.ChangePasswordRoute) route, (Composer) composer, (Integer) changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
