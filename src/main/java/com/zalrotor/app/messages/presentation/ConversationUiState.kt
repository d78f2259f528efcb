/*
 * Immutable conversation screen state: the loaded messages, the draft text, the sending flag, any
 * error, and the online, typing and last-seen presence values.
 */
package com.zalrotor.app.messages.presentation

import com.zalrotor.app.messages.model.Message

data class ConversationUiState(
    val messages: List<Message> = emptyList(),
    val currentMessage: String = "",
    val isSending: Boolean = false,
    val error: String? = null,
    val isOnline: Boolean = false,
    val isTyping: Boolean = false,
    val lastSeen: String? = null
)
