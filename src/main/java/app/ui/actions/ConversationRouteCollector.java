/*
 * Flow collector for item-screen navigation events. It passes the route of each
 * NavigateToConversation event to the callback and ignores every other event.
 */
package app.ui.actions;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemNavigationEvent.NavigateToConversation;
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemNavigationEvent;

public final class ConversationRouteCollector implements FlowCollector {
    public final Function1 onRoute;

    public ConversationRouteCollector(Function1 onRoute) {
        this.onRoute = onRoute;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a ViewItemNavigationEvent fails this cast with a ClassCastException.
        ViewItemNavigationEvent navigationEvent = (ViewItemNavigationEvent) value;
        if (navigationEvent instanceof NavigateToConversation) {
            this.onRoute.invoke(((NavigateToConversation) navigationEvent).getRoute());
        }
        // Returns Unit directly, so emission never suspends, whether or not the event matched.
        return Unit.INSTANCE;
    }
}
