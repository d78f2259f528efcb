/*
 * Renders one of two account-related screens for a navigation entry, forwarding the same view
 * model and three callbacks. Mode 1 passes the entry to the messages screen and mode 0 passes it
 * to the account screen. The mode is fixed by the constructor used, so the order of the
 * constructor's arguments decides which screen appears.
 */
package app.animation.transition;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel;
import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AccountRouteContent implements Function3 {
    public final AuthenticationViewModel viewModel;
    public final Function0 onBack;
    public final Function2 showMessage;
    public final Function1 onNavigate;
    /**
     * Set only by the constructors: 1 from the view-model-first constructor and 0 from the
     * callback-first one. Any value other than 0 takes the messages branch.
     */
    public final int mode;

    public AccountRouteContent(AuthenticationViewModel authenticationViewModel, Function0 callback0, Function2 callback2, Function1 callback1) {
        this.mode = 1;
        this.viewModel = authenticationViewModel;
        this.onBack = callback0;
        this.showMessage = callback2;
        this.onNavigate = callback1;
    }

    @Override
    public final Object invoke(Object route, Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                AppNavGraph.accountScreen(this.onNavigate, this.onBack, this.showMessage, this.viewModel, (ZalrotorRoute.AccountRoute) route, (Composer) composer, (Integer) changed);
                return kotlin.Unit.INSTANCE;
            default:
                AppNavGraph.messagesScreen(this.viewModel, this.onBack, this.showMessage, this.onNavigate, (ZalrotorRoute.Messages) route, (Composer) composer, (Integer) changed);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * This constructor selects the account screen; the one that takes the view model first selects
     * messages.
     */
    public AccountRouteContent(Function1 callback1, Function0 callback0, Function2 callback2, AuthenticationViewModel authenticationViewModel) {
        this.mode = 0;
        this.onNavigate = callback1;
        this.onBack = callback0;
        this.showMessage = callback2;
        this.viewModel = authenticationViewModel;
    }
}
