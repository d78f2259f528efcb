/*
 * Event carrying an undo callback; equality and hash depend only on onAction, while the message
 * and action label appear only as fixed text in toString.
 */
package app.notification.ui;

import com.zalrotor.app.notification.presentation.NotificationsEvent;

public final class ShowSnackbar implements NotificationsEvent {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onAction;

    public ShowSnackbar(final kotlin.jvm.functions.Function0<kotlin.Unit> onAction) {
        this.onAction = onAction;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ShowSnackbar) {
                ShowSnackbar other = (ShowSnackbar) o;
                // onAction must be non-null here and in hashCode, since both call its methods
                // directly.
                if (onAction.equals(other.onAction)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant term never changes, so the hash varies only with onAction's hash; the int
        // arithmetic wraps on overflow.
        return onAction.hashCode() + (884356903 + 2641156) * 31;
    }

    @Override
    public final String toString() {
        return "ShowSnackbar(message=Deleted, actionLabel=Undo, onAction=" + onAction + ")";
    }
}
