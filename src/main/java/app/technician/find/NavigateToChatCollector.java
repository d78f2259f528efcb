/*
 * Flow collector that reacts to navigation events. It passes the conversation route of each
 * NavigateToChatEvent to the supplied navigate callback; any other NavigationEvent is ignored and
 * emit still returns normally.
 */
package app.technician.find;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class NavigateToChatCollector implements FlowCollector {
    public NavigateToChatCollector(Function1 onNavigate) {
        this.onNavigate = onNavigate;
    }

    public final Function1 onNavigate;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not a NavigationEvent makes this cast throw ClassCastException.
        NavigationEvent event = (NavigationEvent) obj;
        if (event instanceof NavigateToChatEvent) {
            ZalrotorRoute.ConversationRoute route = ((NavigateToChatEvent) event).route;
            this.onNavigate.invoke(route);
        }
        return Unit.INSTANCE;
    }
}
