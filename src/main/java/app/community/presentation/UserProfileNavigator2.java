package app.community.presentation;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import app.functional.Callback1;

public final class UserProfileNavigator2 implements Callback1 {
    public final Callback1 onNavigate;

    public UserProfileNavigator2(Callback1 onNavigate) {
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object p0) {
        String userId = (String) p0;
        // A null user id throws here, before any route is built or navigation happens.
        userId.getClass();
        ZalrotorRoute.UserProfile profile = new ZalrotorRoute.UserProfile(userId);
        onNavigate.invoke(profile);
        return Unit.INSTANCE;
    }
}
