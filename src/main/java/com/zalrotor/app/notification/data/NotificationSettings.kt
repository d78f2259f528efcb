/*
 * Holds per-category on/off flags, each defaulting to true, so keys absent from the JSON decode as
 * enabled.
 */
package com.zalrotor.app.notification.data

import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettings(
    val orders: Boolean = true,
    val messages: Boolean = true,
    val community: Boolean = true,
    val updates: Boolean = true,
)
