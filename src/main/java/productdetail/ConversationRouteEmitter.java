/*
 * Collects view-item navigation events and hands the conversation route carried by each
 * NavigateToConversation event to the supplied callback.
 */
package productdetail;

import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemNavigationEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConversationRouteEmitter implements FlowCollector {
    /**
     * Called with a ZalrotorRoute.ConversationRoute. Its return value is ignored.
     */
    public final Function1 onRoute;

    public ConversationRouteEmitter(Function1 onRoute) {
        this.onRoute = onRoute;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Every value must be a ViewItemNavigationEvent. Anything else fails this cast.
        ViewItemNavigationEvent navigationEvent = (ViewItemNavigationEvent) value;
        if (navigationEvent instanceof ViewItemNavigationEvent.NavigateToConversation) {
            ZalrotorRoute.ConversationRoute route = ((ViewItemNavigationEvent.NavigateToConversation) navigationEvent).getRoute();
            // The callback runs inside emit, before emit returns to the flow, so a slow callback
            // delays the collection of later events.
            this.onRoute.invoke(route);
            return Unit.INSTANCE;
        }
        // Other events end here.
        throw new NoWhenBranchMatchedException();
    }
}
