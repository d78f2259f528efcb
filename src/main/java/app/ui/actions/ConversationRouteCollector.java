package app.ui.actions;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function1;

import flow.ValueCollector;

import coroutines2.SuspendContinuation;

import kotlin.Unit;

import productdetail.NavigateToConversationEvent;
import productdetail.NavigationEvent;

/**
 * Forwards only conversation navigation events, passing their route to onRoute. Other navigation
 * events are dropped.
 */
public final class ConversationRouteCollector implements ValueCollector {
    public final Function1 onRoute;

    public ConversationRouteCollector(Function1 callback1) {
        this.onRoute = callback1;
    }

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        // A value that is not a NavigationEvent throws ClassCastException.
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        if (navigationEvent instanceof NavigateToConversationEvent) {
            ZalrotorRoute.ConversationRoute conversationRoute = ((NavigateToConversationEvent) navigationEvent).route;
            this.onRoute.invoke(conversationRoute);
        }
        // Every emission completes at once with Unit and never suspends.
        return Unit.INSTANCE;
    }
}
