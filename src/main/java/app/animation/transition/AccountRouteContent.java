package app.animation.transition;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.navigation.AppNavGraphKt;
import com.zalrotor.app.navigation.ZalrotorRoute;

import app.functional.a_2;
import app.functional.l_2;
import app.functional.p_2;
import app.functional.q;

/**
 * Content for two routes. Mode 0 renders the account screen and every other value renders
 * messages.
 */
public final class AccountRouteContent implements q {
    public final AuthenticationViewModel viewModel;
    public final a_2 onBack;
    public final p_2 showMessage;
    public final l_2 onNavigate;
    public final int mode;

    /**
     * Only the parameter order separates the two constructors. This one, with the view model
     * first, always sets mode 1 (messages). Reordering the parameters could make calls bind to the
     * other constructor.
     */
    public AccountRouteContent(AuthenticationViewModel authenticationViewModel, a_2 callback0, p_2 callback2, l_2 callback1) {
        this.mode = 1;
        this.viewModel = authenticationViewModel;
        this.onBack = callback0;
        this.showMessage = callback2;
        this.onNavigate = callback1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                ZalrotorRoute.AccountRoute accountRoute = (ZalrotorRoute.AccountRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraphKt.accountScreen(this.onNavigate, this.onBack, this.showMessage, this.viewModel, accountRoute, composer, intValue);
            default:
                ZalrotorRoute.Messages messages = (ZalrotorRoute.Messages) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return AppNavGraphKt.messagesScreen(this.viewModel, this.onBack, this.showMessage, this.onNavigate, messages, composer2, intValue2);
        }
    }

    /**
     * This one, with the navigate callback first, always sets mode 0 (the account screen).
     */
    public AccountRouteContent(l_2 callback1, a_2 callback0, p_2 callback2, AuthenticationViewModel authenticationViewModel) {
        this.mode = 0;
        this.onNavigate = callback1;
        this.onBack = callback0;
        this.showMessage = callback2;
        this.viewModel = authenticationViewModel;
    }
}
