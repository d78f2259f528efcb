package productdetail;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects navigation events and passes conversation routes to onRoute.
 */
public final class ConversationRouteEmitter implements FlowCollector {
    public final Function1 onRoute;

    public ConversationRouteEmitter(Function1 onRoute) {
        this.onRoute = onRoute;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Every value must be a NavigationEvent. Anything else fails this cast.
        NavigationEvent navigationEvent = (NavigationEvent) value;
        if (navigationEvent instanceof NavigateToConversationEvent) {
            ZalrotorRoute.ConversationRoute route = ((NavigateToConversationEvent) navigationEvent).route;
            this.onRoute.invoke(route);
            return Unit.INSTANCE;
        }
        // Other events take this path and produce null rather than Unit.
        androidx.media3.exoplayer.hls.playlist.a_2.d();
        return null;
    }
}
