/*
 * Navigation event carrying a conversation route. Two events are equal exactly when their routes
 * are equal, hashCode matches this by delegating to the route, and toString prints the route.
 */
package productdetail;

import com.zalrotor.app.navigation.ZalrotorRoute;

public final class NavigateToConversationEvent extends NavigationEvent {
    public final ZalrotorRoute.ConversationRoute route;

    public NavigateToConversationEvent(ZalrotorRoute.ConversationRoute conversationRoute) {
        this.route = conversationRoute;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // A null route makes equals and hashCode throw NullPointerException.
            return (obj instanceof NavigateToConversationEvent) && this.route.equals(((NavigateToConversationEvent) obj).route);
        }
        return true;
    }

    public int hashCode() {
        return this.route.hashCode();
    }

    public String toString() {
        return "NavigateToConversation(route=" + this.route + ")";
    }
}
