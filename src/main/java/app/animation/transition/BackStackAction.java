/*
 * Click actions that edit the navigation back stack directly. Modes 0 and 1 push the login route,
 * mode 2 pops the top entry if there is one, and any other mode pops down to the root entry.
 */
package app.animation.transition;

import androidx.navigation3.runtime.NavBackStack;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class BackStackAction implements Function0 {
    public final NavBackStack backStack;
    public final int mode;

    public BackStackAction(NavBackStack navBackStack, int mode) {
        this.mode = mode;
        this.backStack = navBackStack;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.backStack.add(ZalrotorRoute.LoginRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.backStack.add(ZalrotorRoute.LoginRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                NavBackStack backStack = this.backStack;
                // The emptiness check keeps getLastIndex from returning -1, which remove would
                // reject.
                if (!backStack.isEmpty()) {
                    backStack.remove(CollectionsKt.getLastIndex(this.backStack));
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Pop everything above the root entry
                while (true) {
                    NavBackStack navBackStack = this.backStack;
                    if (navBackStack.size() <= 1) {
                        return kotlin.Unit.INSTANCE;
                    }
                    // Index 1 is removed on each pass, so entry 0 stays. Example: a stack of four
                    // entries takes three passes and ends with only the root. A stack of zero or
                    // one entry exits at once.
                    navBackStack.remove(1);
                }
        }
    }
}
