/*
 * Carries the one argument, p_notification_id, for the delete_notification RPC.
 */
package com.zalrotor.app.notification.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteNotificationParams(
    @SerialName("p_notification_id") val pNotificationId: Long,
)
