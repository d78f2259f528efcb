package com.zalrotor.app.messages.model

/**
 * A row of the conversations table (ProductDatabase): the cached form of a ConversationSummary.
 */
data class ConversationEntity(
    val conversationId: String,
    val lastMessage: String?,
    val lastMessageAt: String?,
    val otherUserId: String,
    val otherUserName: String?,
    val otherUserAvatarUrl: String?,
    val unreadCount: Int,
    val isOnline: Boolean,
    val lastMessageIsOwn: Boolean,
    val lastMessageRead: Boolean,
)
