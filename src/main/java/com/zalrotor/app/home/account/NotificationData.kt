/*
 * One notification; its type picks the icon and tint shown.
 */
package com.zalrotor.app.home.account

data class NotificationData(
    val id: Int,
    val title: String,
    val message: String,
    val time: String,
    val type: NotificationType,
    val isRead: Boolean
)
