/*
 * Handles a back press against the navigation back stack, either by calling the dismiss callback
 * or by popping the top entry.
 */
package app.animation.transition;

import androidx.navigation3.runtime.NavBackStack;
import androidx.navigation3.runtime.NavKey;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Back handler. Mode 0 may dismiss, and any other mode either removes the last entry of a deeper stack
 * or dismisses.
 */
public final class BackPressHandler implements Function0 {
    public final NavBackStack backStack;
    public final Function0 onDismiss;
    public final int mode;

    public BackPressHandler(NavBackStack navBackStack, Function0 callback0, int mode) {
        this.mode = mode;
        this.backStack = navBackStack;
        this.onDismiss = callback0;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                NavKey navKey = (NavKey) CollectionsKt.lastOrNull(this.backStack);
                // Mode 0 never pops. It calls onDismiss only when the top entry is not a welcome,
                // email-verification, update-password or complete-profile route and at least two
                // entries exist. On an empty stack lastOrNull gives null and the size check fails,
                // so nothing happens.
                if (!(navKey instanceof ZalrotorRoute.WelcomeRoute) && !(navKey instanceof ZalrotorRoute.EmailVerificationRoute) && !(navKey instanceof ZalrotorRoute.UpdatePasswordRoute) && !(navKey instanceof ZalrotorRoute.CompleteProfileRoute) && this.backStack.size() > 1) {
                    this.onDismiss.invoke();
                }
                return kotlin.Unit.INSTANCE;
            default:
                NavBackStack backStack = this.backStack;
                // Example: with three entries the top one is removed and two remain. With one
                // entry the stack is left as it is and onDismiss runs instead, so this branch
                // never removes the root entry.
                if (backStack.size() > 1) {
                    CollectionsKt.removeLast(backStack);
                } else {
                    this.onDismiss.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
