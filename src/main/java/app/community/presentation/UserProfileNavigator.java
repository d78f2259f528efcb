/*
 * Handles a user click by building ZalrotorRoute.UserProfile from the id and navigating. The
 * argument must be a String, and Unit is returned afterwards.
 */
package app.community.presentation;

import com.zalrotor.app.navigation.ZalrotorRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Helper for onUserClick: onNavigate(ZalrotorRoute.UserProfile(userId))
public final class UserProfileNavigator implements Function1 {
    public final Function1 onNavigate;
    public UserProfileNavigator(Function1 onNavigate) { this.onNavigate = onNavigate; }
    @Override
    public final Object invoke(Object userId) {
        onNavigate.invoke(new ZalrotorRoute.UserProfile((String) userId));
        return Unit.INSTANCE;
    }
}
