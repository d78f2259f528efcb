/*
 * Mirrors Message field for field, but messageType, readAt and isFromCurrentUser have no defaults
 * and must be given.
 */
package com.zalrotor.app.messages.model

data class MessageEntity(
    val id: String,
    val conversationId: String,
    val senderId: String,
    val content: String,
    val createdAt: String,
    val messageType: String,
    val readAt: String?,
    val isFromCurrentUser: Boolean,
    val isSending: Boolean = false,
    val isFailed: Boolean = false,
)
