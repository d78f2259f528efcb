/*
 * Captures the state of one notification card (unread flag, icon, background, border and the
 * notification itself) and, when invoked with a composer and changed flags, forwards everything to
 * notificationCardContent and returns its result.
 */
package app.notification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

public final class NotificationCardContent implements Function2 {

    public final boolean isUnread;
    public final ImageVector icon;
    public final long background;
    public final long border;
    public final UiNotification actions;

    public NotificationCardContent(boolean isUnread,
                                   ImageVector icon,
                                   long background,
                                   long border,
                                   app.notification.ui.UiNotification actions) {
        super();
        this.isUnread = isUnread;
        this.icon = icon;
        this.background = background;
        this.border = border;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object arg, Object arg_2) {
        // The second argument is cast to Integer, so it must be a boxed int; any other type throws
        // ClassCastException before the card is rendered.
        return NotificationScreenKt.notificationCardContent(
                this.isUnread,
                this.icon,
                this.background,
                this.border,
                this.actions,
                (Composer) arg,
                (Integer) arg_2
        );
    }
}
