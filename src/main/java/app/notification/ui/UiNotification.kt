/*
 * Display model of one notification, with its time section, optional raw JSON payload and actions.
 * markAsRead returns a read copy and leaves the original unchanged.
 */
package app.notification.ui

import com.zalrotor.app.notification.data.NotificationCategory
import kotlinx.serialization.json.JsonObject

data class UiNotification(
    val id: Long,
    val type: NotificationType,
    val category: NotificationCategory,

    val title: String,
    val message: String,
    val time: String,

    val isRead: Boolean,
    val section: NotificationTimeGroup,

    val rawPayload: JsonObject?,

    val actions: List<Any?>
) {
    fun markAsRead(): UiNotification = copy(isRead = true)
}
