/*
 * Models one notification exchanged as JSON, mapping snake_case keys onto Kotlin properties.
 */
package com.zalrotor.app.notification.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The payload may be null and stays untyped JSON, and createdAt remains an unparsed string.
 */
@Serializable
data class Notification(
    val id: Long,
    val title: String,
    val body: String,
    val category: NotificationCategory,
    @SerialName("data_payload")
    @Serializable(with = JsonObjectSerializer::class)
    val dataPayload: JsonObject?,
    @SerialName("is_read") val isRead: Boolean,
    @SerialName("created_at") val createdAt: String,
)
