package app.animation.transition;

import androidx.navigation3.runtime.NavBackStack;
import androidx.navigation3.runtime.NavKey;

import com.zalrotor.app.navigation.ZalrotorRoute;

import ia.t_2;
import app.functional.a_2;

/**
 * Back handler. Mode 0 may dismiss, and any other mode either hands a deeper stack to t_2.N0 or
 * dismisses.
 */
public final class BackPressHandler implements a_2 {
    public final NavBackStack backStack;
    public final a_2 onDismiss;
    public final int mode;

    public BackPressHandler(NavBackStack navBackStack, a_2 callback0, int i) {
        this.mode = i;
        this.backStack = navBackStack;
        this.onDismiss = callback0;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                NavKey navKey = (NavKey) t_2.z0(this.backStack);
                boolean z = navKey instanceof ZalrotorRoute.WelcomeRoute;
                NavBackStack navBackStack = this.backStack;
                // Welcome, email verification, update password and complete profile never trigger
                // onDismiss, and neither does a stack of one entry or none.
                if (!z && !(navKey instanceof ZalrotorRoute.EmailVerificationRoute) && !(navKey instanceof ZalrotorRoute.UpdatePasswordRoute) && !(navKey instanceof ZalrotorRoute.CompleteProfileRoute) && navBackStack.size() > 1) {
                    this.onDismiss.invoke();
                }
                return ha.z.a;
            default:
                NavBackStack backStack = this.backStack;
                // When one entry or none remains, the stack is left untouched and onDismiss runs
                // instead.
                if (backStack.size() > 1) {
                    t_2.N0(backStack);
                } else {
                    this.onDismiss.invoke();
                }
                return ha.z.a;
        }
    }
}
