/*
 * Value-style navigation event that carries one conversation route. Equality, hash code and string
 * form all come from that route alone, so two events with equal routes compare equal and share a
 * hash.
 */
package app.technician.find;

import com.zalrotor.app.navigation.ZalrotorRoute;

public final class NavigateToChatEvent implements NavigationEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NavigateToChatEvent) {
                NavigateToChatEvent navigateToChatEvent = (NavigateToChatEvent) obj;
                if (this.route.equals(navigateToChatEvent.route)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.route.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToChat(route=" + this.route + ")";
    }

    /**
     * A null route makes equals and hashCode throw NullPointerException, because both call methods
     * on it.
     */
    public NavigateToChatEvent(ZalrotorRoute.ConversationRoute route) {
        this.route = route;
    }

    public final ZalrotorRoute.ConversationRoute route;
}
