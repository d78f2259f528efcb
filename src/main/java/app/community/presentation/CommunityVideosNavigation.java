/*
 * Builds a CommunityVideosRoute for the captured category and hands it to the onNavigate callback
 * each time it is invoked. The route gets the category id, an empty list, true in its ninth slot
 * and null everywhere else.
 */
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
        // Only the first field is set here; every other field keeps its default.
        ZalrotorRoute.CommunityVideosRoute route = new ZalrotorRoute.CommunityVideosRoute(categoryId, kotlin.collections.CollectionsKt.emptyList(), null, null, null, null, null, null, true, null);
        // The result of onNavigate is discarded; the invocation always returns Unit.
        onNavigate.invoke(route);
        return Unit.INSTANCE;
    }
}
