/*
 * Holds a navigation route and treats two instances as equal exactly when their routes are equal.
 */
package app.notification.ui;

import com.zalrotor.app.navigation.ZalrotorRoute;

public final class NavigateTo {
    public final ZalrotorRoute route;

    public NavigateTo(final ZalrotorRoute route) {
        this.route = route;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuits the route comparison; otherwise equals and hashCode both call
        // route's methods, so a null route throws on either.
        if (this != o) {
            if (o instanceof NavigateTo) {
                NavigateTo other = (NavigateTo) o;
                if (route.equals(other.route)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return route.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateTo(route=" + route + ")";
    }
}
