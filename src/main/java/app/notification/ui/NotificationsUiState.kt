/*
 * Immutable state of the notifications screen, copied on every change by the view model.
 */
package app.notification.ui

import com.zalrotor.app.notification.data.NotificationCategory

data class NotificationsUiState(
    val isLoading: Boolean,
    val isPaging: Boolean,
    val hasMorePages: Boolean,

    val allNotifications: List<UiNotification>,
    val selectedFilter: NotificationCategory?,
    val unreadCount: Int,

    val error: String?
) {
    /**
     * Recomputed on every read: a null filter shows all notifications, otherwise only those in the
     * matching category.
     */
    val visibleNotifications: List<UiNotification>
        get() = selectedFilter
            ?.let { filter ->
                allNotifications.filter { it.category == filter }
            }
            ?: allNotifications
}
