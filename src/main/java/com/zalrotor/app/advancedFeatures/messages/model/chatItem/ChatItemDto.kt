/*
 * Decodes a chat item, mapping JSON sender_id and created_at; only message is required, and the
 * others default.
 */
package com.zalrotor.app.advancedFeatures.messages.model.chatItem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatItemDto(
    @SerialName("sender_id")
    val senderId: String? = null,
    val message: String,
    @SerialName("created_at")
    val timeSent: String = ""
)
