/*
 * Three ordered age buckets, with ordinals running from 0 to 2.
 */
package app.notification.ui;

public enum NotificationTimeGroup {
    TODAY,
    THIS_WEEK,
    EARLIER
}
