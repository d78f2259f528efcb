/*
 * Holds one chat message as carried in JSON, mapping the snake_case keys to camelCase properties.
 */
package com.zalrotor.app.messages.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient

@kotlinx.serialization.Serializable
data class Message(
    val id: String,
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("sender_id") val senderId: String,
    val content: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("message_type") val messageType: String = "text",
    @SerialName("read_at") val readAt: String? = null,
    @Transient val isFromCurrentUser: Boolean = false,
    @Transient val isSending: Boolean = false,
    @Transient val isFailed: Boolean = false,
) {
    /**
     * Read means readAt is non-null; the timestamp text itself is not checked.
     */
    val isRead: Boolean get() = readAt != null
}
