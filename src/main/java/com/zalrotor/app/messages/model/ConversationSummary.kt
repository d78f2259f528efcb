/*
 * Holds one conversation's summary data, including the other user and the latest message, for
 * kotlinx.serialization encoding and decoding.
 */
package com.zalrotor.app.messages.model

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must appear when decoding; an explicit null otherUserName stays null,
 * since "Unknown User" fills in only when the field is absent.
 */
@Serializable
data class ConversationSummary(
    val conversationId: String,
    val lastMessage: String?,
    val lastMessageAt: String?,
    val otherUserId: String,
    val otherUserName: String? = "Unknown User",
    val otherUserAvatarUrl: String?,
    val unreadCount: Int = 0,
    val isOnline: Boolean = false,
    val isTyping: Boolean = false,
    val lastMessageIsOwn: Boolean = false,
    val lastMessageRead: Boolean = false,
)
