/*
 * Flow collector for item-view navigation events. Each emitted value is cast to
 * ViewItemNavigationEvent. Only NavigateToConversation events are acted on: their conversation
 * route is passed to the callback. emit never suspends and always returns Unit.
 */
package app.priberex.ui;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemNavigationEvent;

public final class ConversationNavigator implements FlowCollector {
    public final Function1 callback;

    public ConversationNavigator(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any value that is not a ViewItemNavigationEvent throws ClassCastException.
        ViewItemNavigationEvent ev = (ViewItemNavigationEvent) value;
        // Every other event subtype is dropped without reaching the callback.
        if (ev instanceof ViewItemNavigationEvent.NavigateToConversation) {
            ZalrotorRoute.ConversationRoute r = ((ViewItemNavigationEvent.NavigateToConversation) ev).getRoute();
            callback.invoke(r);
        }
        return Unit.INSTANCE;
    }
}
