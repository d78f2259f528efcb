/*
 * Six notification kinds, with GENERIC last at ordinal 5.
 */
package app.notification.ui;

public enum NotificationType {
    ORDER, MESSAGE, COMMUNITY, PROMOTION, UPDATE, GENERIC;

}
