package app.community.presentation;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommunityVideosNavigation implements Function0 {
    public final Function1 onNavigate;
    public final int categoryId;

    public CommunityVideosNavigation(Function1 onNavigate, int categoryId) {
        this.onNavigate = onNavigate;
        this.categoryId = categoryId;
    }

    @Override
    public final Object invoke() {
        // Only the category id is set here. Every other field is null or false, and 1022 and the
        // trailing null are passed as given.
        ZalrotorRoute.CommunityVideosRoute route = new ZalrotorRoute.CommunityVideosRoute(categoryId, null, null, null, null, null, null, null, false, null, 1022, null);
        onNavigate.invoke(route);
        return Unit.INSTANCE;
    }
}
