/*
 * Shows one needed post and decides whether the viewer may contact its author. Two inputs meet in
 * _uiState: a collector over the stored identity sets the user id and contact privilege, and
 * loadPost sets the post. Both call evaluateContactPermission, so canContact is recomputed
 * whichever arrives last. contactRequester turns that state into a sign-in prompt, a
 * not-yet-available prompt, or a conversation request followed by a navigation event.
 */
package com.zalrotor.app.pribeRex.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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

@HiltViewModel
class NeededDetailViewModel @Inject constructor(
    private val neededRepository: NeededRepository,
    internal val userRepository: UserRepositoryDefaults,
    internal val chatRepository: ChatRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow(
        NeededDetailState(
            post = null,
            isLoading = false,
            hasContactPrivilege = false,
            canContact = false,
            currentUserId = null,
            error = null) )
    val uiState: StateFlow<NeededDetailState> = _uiState.asStateFlow()

    internal val _navigationEvent = MutableSharedFlow<NeededDetailNavigationEvent>()
    val navigationEvent = _navigationEvent.asSharedFlow()

    internal val _showAuthPrompt = MutableSharedFlow<Pair<String, String>>()
    val showAuthPrompt = _showAuthPrompt.asSharedFlow()

    init{
    // The collector runs for as long as viewModelScope lives, so every identity change, including
    // sign-out, re-evaluates contact permission.
    viewModelScope.launch {

            // The current user's ID and contact privilege follow the stored identity
            userRepository.identityFlow.collect { entity ->
                // Sellers with a paid workspace, and ranked technicians and mechanics, may contact
                val hasContactPrivilege = entity?.status?.let {
                    (it.isSeller && it.workspaces.any { ws -> ws.userRole != "Personal" && ws.sellerTierRank > 0 }) ||
                    (it.isTechnician && it.technicianTierRank > 0) ||
                    (it.isMechanic && it.mechanicTierRank > 0)
                } ?: false
                // Example: a seller whose only workspace has role "Personal", or a technician with
                // rank 0, gets false. A null identity gives a null user id and false.
                _uiState.update { it.copy(currentUserId = entity?.user?.id, hasContactPrivilege = hasContactPrivilege) }
                // Recalculate contact permission with updated privilege
                evaluateContactPermission()
            }

        }
    }

    fun loadPost(postId: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }

            runCatching {
                neededRepository.getNeededPostById(
                    postId = postId,

                ).getOrThrow()
            }.onSuccess { post ->

                if (post == null) {

                    // A null post is reported as an error, and any post already in state stays
                    // there.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = "Needed post was not found or is not accessible."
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
                        error = error.message ?: "Failed to load needed details."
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

        // Example: user "u1" viewing author "u2" with privilege gives true, while author "u2"
        // viewing their own post gives false. A null user id differs from any known requester id,
        // so in that case the result rests on the privilege flag alone.
        val allowed = requesterId != null && currentUserId != requesterId && isContactPrivilegeEnabled

        _uiState.update { it.copy(canContact = allowed) }
    }

    /**
     * Triggered when the "Contact Requester" button is clicked.
     */
    fun contactRequester() {
        val currentUserId = _uiState.value.currentUserId

        // The sign-in check comes first, so a signed-out user sees the sign-in prompt instead of
        // the not-available one.
        if (currentUserId == null) {
            //The user is NOT logged in
            viewModelScope.launch {
                _showAuthPrompt.emit(
                    "Join the Marketplace" to "Please sign in to start a conversation with the requester."
                )
            }
            return
        }
        // Without a loaded post the call does nothing.
        val post = _uiState.value.post ?: return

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
            // isLoading is shared with loadPost, so the same loading flag also covers the chat
            // request.
            _uiState.update { it.copy(isLoading = true) }

            // Navigation is emitted only after the conversation id is known. The event flow has no
            // replay, so an event sent while nothing collects is lost.
            runCatching {
                // Open (or reuse) the conversation with the requester
                chatRepository.getOrCreateConversation(post.author.id).getOrThrow()
            }.onSuccess { conversationId ->
                _uiState.update { it.copy(isLoading = false) }
                // Navigate the user directly into the chat window!
                _navigationEvent.emit(NeededDetailNavigationEvent.NavigateToChat(conversationId))
            }.onFailure { error ->
                _uiState.update { it.copy(isLoading = false, error = error.message ?: "Failed to start chat") }
            }
        }
    }
}
