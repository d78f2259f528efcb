/*
 * Holds the draft text, sending flag, optional error message and online status.
 */
package app.messages.ui

data class ConversationUiState(
    val currentMessage: String,
    val isSending: Boolean,
    val error: String?,
    val isOnline: Boolean,
)
