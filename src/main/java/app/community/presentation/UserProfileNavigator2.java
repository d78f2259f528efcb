/*
 * Turns a user id into a UserProfile route and passes it to the captured onNavigate callback.
 */
package app.community.presentation;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserProfileNavigator2 implements Function1 {
    public final Function1 onNavigate;

    public UserProfileNavigator2(Function1 onNavigate) {
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object p0) {
        String userId = (String) p0;
        // A null user id throws NullPointerException here, before any route is built.
        userId.getClass();
        ZalrotorRoute.UserProfile profile = new ZalrotorRoute.UserProfile(userId);
        onNavigate.invoke(profile);
        return Unit.INSTANCE;
    }
}
