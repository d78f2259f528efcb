/*
 * Stateless event: every instance equals every other one, shares a fixed hash and prints the same
 * fixed text.
 */
package app.notification.ui;

import com.zalrotor.app.notification.presentation.NotificationsEvent;

public final class ShowError implements NotificationsEvent {

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof ShowError;
    }

    @Override
    public final int hashCode() {
        return 1068581613;
    }

    @Override
    public final String toString() {
        return "ShowError(message=Failed to delete)";
    }
}
