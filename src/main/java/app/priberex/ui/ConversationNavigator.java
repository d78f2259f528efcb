package app.priberex.ui;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import productdetail.NavigateToConversationEvent;
import productdetail.NavigationEvent;

/**
 * Forwards only conversation navigation events; all other events are ignored.
 */
public final class ConversationNavigator implements FlowCollector {
    public final Function1 callback;

    public ConversationNavigator(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any value that is not a NavigationEvent throws ClassCastException.
        NavigationEvent ev = (NavigationEvent) value;
        if (ev instanceof NavigateToConversationEvent) {
            ZalrotorRoute.ConversationRoute r = ((NavigateToConversationEvent) ev).route;
            callback.invoke(r);
        }
        // Never suspends, so collection continues at once.
        return Unit.INSTANCE;
    }
}
