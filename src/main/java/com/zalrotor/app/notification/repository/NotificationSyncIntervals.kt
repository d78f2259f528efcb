/*
 * Holds the foreground and background polling periods in milliseconds, decoded from JSON; any
 * missing key stays null.
 */
package com.zalrotor.app.notification.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class NotificationSyncIntervals(
  @SerialName("foreground_ms") val foregroundMs: Long? = null,
  @SerialName("background_ms") val backgroundMs: Long? = null,
)
