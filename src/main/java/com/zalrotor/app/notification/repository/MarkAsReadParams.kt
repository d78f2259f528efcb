/*
 * Serializes the id list that is sent as p_notification_ids to mark_notifications_read.
 */
package com.zalrotor.app.notification.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarkAsReadParams(
    @SerialName("p_notification_ids") val pNotificationIds: List<Long>,
)
