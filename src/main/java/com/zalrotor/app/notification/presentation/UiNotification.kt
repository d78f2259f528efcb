/*
 * Bundles the display data for one notification in the presentation layer, with the time kept as
 * text rather than as a timestamp.
 */
package com.zalrotor.app.notification.presentation

import com.zalrotor.app.notification.data.NotificationCategory

/**
 * As a data class it compares by value, so a change such as marking it read means a new instance
 * made with copy.
 */
data class UiNotification(
    val id: Long,
    val type: NotificationType,
    val category: NotificationCategory,
    val title: String,
    val message: String,
    val time: String,
    val isRead: Boolean,
    val section: NotificationSection,
    val actions: List<NotificationAction>,
)
