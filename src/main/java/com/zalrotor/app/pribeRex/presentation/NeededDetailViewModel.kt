package com.zalrotor.app.pribeRex.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepository
import com.zalrotor.app.messages.data.ChatRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.needed.repository.NeededRepository
import app.priberex.ui.NeededDetailState

class NeededDetailViewModel(
    private val neededRepository: NeededRepository,
    private val userRepository: UserRepository,
    private val chatRepository: ChatRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        NeededDetailState(
            post = null,
            isLoading = false,
            hasContactPrivilege = false,
            canContact = false,
            currentUserId = null,
            errorMessage = null) )
    val uiState: StateFlow<NeededDetailState> = _uiState.asStateFlow()

    private val _navigationEvent = MutableSharedFlow<NeededDetailNavigationEvent>()
    val navigationEvent = _navigationEvent.asSharedFlow()

    private val _showAuthPrompt = MutableSharedFlow<Pair<String, String>>()
    val showAuthPrompt = _showAuthPrompt.asSharedFlow()

    /**
     * Read once at creation. evaluateContactPermission takes both values from state to derive
     * canContact.
     */
    init{
    viewModelScope.launch {

            // Fetch the current user's ID and contact privilege from the repository
            val currentId = userRepository.getCurrentUserId()
            val hasContactPrivilege = userRepository.currentUser?.isContactPrivilegeEnabled ?: false
            _uiState.update { it.copy(currentUserId = currentId, hasContactPrivilege = hasContactPrivilege) }

        }
    }

    fun loadPost(postId: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            runCatching {
                neededRepository.getNeededPost(
                    postId = postId,

                )
            }.onSuccess { post ->

                if (post == null) {

                    // A null post is treated as not found rather than as a failure. Any earlier
                    // post stays in state, and permissions are not re-evaluated.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = "Needed post was not found or is not accessible."
                        )
                    }
                    return@onSuccess
                }

                _uiState.update {
                    it.copy(
                        isLoading = false,
                        post = post
                    )

                }
                /*
                Evaluate permissions AFTER the post data successfully loads
                 */
                evaluateContactPermission()

            }.onFailure { error ->

                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = error.message ?: "Failed to load needed details."
                    )
                }
            }
        }
    }

    /**
     * Evaluates if the current user is allowed to contact the requester.
     * Rule: the requester ID is known, differs from the current user ID, and the user has contact privilege.
     */
    fun evaluateContactPermission() {
        val currentUserId = _uiState.value.currentUserId
        val post = _uiState.value.post
        val isContactPrivilegeEnabled = _uiState.value.hasContactPrivilege

        val requesterId = post?.author?.id

        // A missing post or author gives false. A null currentUserId counts as different from any
        // requester id, so contactRequester checks sign-in separately.
        val allowed = requesterId != null && currentUserId != requesterId && isContactPrivilegeEnabled

        _uiState.update { it.copy(canContact = allowed) }
    }

    /**
     * Triggered when the "Contact Requester" button is clicked.
     */
    fun contactRequester() {
        val currentUserId = _uiState.value.currentUserId

        // Sign-in is checked before the post, so a signed-out user gets the prompt even when no
        // post is loaded. A signed-in user with no post loaded returns with no feedback.
        if (currentUserId == null) {
            //The user is NOT logged in
            viewModelScope.launch {
                // This SharedFlow has no replay, so an event emitted while nothing collects is
                // lost.
                _showAuthPrompt.emit(
                    "Join the Marketplace" to "Please sign in to start a conversation with the requester."
                )
            }
            return
        }
        val post = _uiState.value.post ?: return

        // The user is signed in but not allowed to contact, so a notice is emitted instead of
        // starting a chat.
        if (!_uiState.value.canContact) {
             viewModelScope.launch {
                _showAuthPrompt.emit(
                    "This feature is not fully available yet" to
                        "Please be patient while the thriving community takes off more aspects"
                )
            }

            return
        }

        // The user is logged in and allowed to contact. Start the chat!
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            runCatching {
                // 1. Convert the NeededPost into a deterministic chat POJO
                val chatPayload = neededRepository.toChatEntryPayload(post)

                // 2. Create the conversation with the requester from the payload
                chatRepository.startConversationWithNeededRequester(chatPayload)
            }.onSuccess { conversationId ->
                _uiState.update { it.copy(isLoading = false) }
                // Navigate the user directly into the chat window!
                _navigationEvent.emit(NeededDetailNavigationEvent.NavigateToChat(conversationId))
            }.onFailure { error ->
                _uiState.update { it.copy(isLoading = false, errorMessage = error.message ?: "Failed to start chat") }
            }
        }
    }
}
