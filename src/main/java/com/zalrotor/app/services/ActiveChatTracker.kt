/*
 * Holds the active conversation id as observable state, where null means no conversation is
 * active.
 */
package com.zalrotor.app.services

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class ActiveChatTracker @Inject constructor() {
    private val _activeConversationId = MutableStateFlow<String?>(null)
    val activeConversationId: StateFlow<String?> = _activeConversationId.asStateFlow()

    /**
     * Passing null clears it, and collectors of the flow receive each new distinct value.
     */
    fun setActiveConversation(conversationId: String?) {
        _activeConversationId.value = conversationId
    }
}
