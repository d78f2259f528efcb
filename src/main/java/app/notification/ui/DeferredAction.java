/*
 * Zero-argument action that binds a one-argument callback to a single notification, so a caller
 * can fire the callback later without passing the notification again.
 */
package app.notification.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
    public final int kind; // 0 = swipe start, 1 = swipe end
    public final Function1 callback;
    public final UiNotification notification;

    public DeferredAction(Function1 callback, UiNotification notification, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.notification = notification;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind changes only what the object records, not what
        // invoking it does.
        switch (kind) {
            case 0:
                callback.invoke(notification);
                return Unit.INSTANCE;
            default:
                callback.invoke(notification);
                return Unit.INSTANCE;
        }
    }
}
