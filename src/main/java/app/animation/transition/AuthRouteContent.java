package app.animation.transition;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel;
import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Content for auth routes. Mode 0 renders sign up, 1 forgot password, and any other value change
 * password. Every branch passes the same view model and onBack. The route argument is cast, so a
 * mismatched type throws ClassCastException.
 */
public final class AuthRouteContent implements Function3 {
    public final AuthenticationViewModel viewModel;
    public final Function0 onBack;
    public final int mode;

    /**
     * The mode is caller-supplied, and values other than 0 and 1 silently select change password.
     */
    public AuthRouteContent(AuthenticationViewModel authenticationViewModel, Function0 callback0, int i) {
        this.mode = i;
        this.viewModel = authenticationViewModel;
        this.onBack = callback0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                ZalrotorRoute.SignUpRoute signUpRoute = (ZalrotorRoute.SignUpRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                AppNavGraph.signUpScreen(this.viewModel, this.onBack, signUpRoute, composer, intValue);
                return kotlin.Unit.INSTANCE;
            case 1:
                ZalrotorRoute.ForgotPasswordRoute forgotPasswordRoute = (ZalrotorRoute.ForgotPasswordRoute) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                AppNavGraph.forgotPasswordScreen(this.viewModel, this.onBack, forgotPasswordRoute, composer2, intValue2);
                return kotlin.Unit.INSTANCE;
            default:
                ZalrotorRoute.ChangePasswordRoute changePasswordRoute = (ZalrotorRoute.ChangePasswordRoute) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                AppNavGraph.showChangePassword(this.viewModel, this.onBack, changePasswordRoute, composer3, intValue3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
