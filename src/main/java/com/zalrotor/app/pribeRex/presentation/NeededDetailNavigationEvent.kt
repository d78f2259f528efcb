package com.zalrotor.app.pribeRex.presentation

/**
 * One-shot navigation of the needed-post detail screen.
 */
sealed interface NeededDetailNavigationEvent {
    // The conversation with the post's requester is ready.
    data class NavigateToChat(val conversationId: String) : NeededDetailNavigationEvent
}
