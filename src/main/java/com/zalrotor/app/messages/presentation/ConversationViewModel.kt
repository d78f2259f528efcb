/*
 * Drives one conversation screen by keeping the draft text in a state flow, exposing cached paged
 * messages, and passing send, image and retry actions to the chat repository in the view model
 * scope. On creation it starts collecting new-message times for the conversation and launches a
 * fetch, conversation refresh and mark-read sequence; later visits run that sequence again. The
 * user's status flow supplies the length cap applied while typing. The collecting job is cancelled
 * in onCleared.
 */
package com.zalrotor.app.messages.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.messages.data.ChatRepository
import com.zalrotor.app.messages.model.Message
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.messages.ui.ConversationUiState

/**
 * The assisted factory lets the caller pass the conversation and other-user ids at creation; the
 * two Assisted names keep the two String parameters apart.
 */
@HiltViewModel(assistedFactory = ConversationViewModel.Factory::class)
class ConversationViewModel @AssistedInject constructor(
    internal val chatRepository: ChatRepository,
    userRepository: UserRepositoryDefaults,
    @Assisted("conversationId") val conversationId: String,
    @Assisted("otherUserId") private val otherUserId: String
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("conversationId") conversationId: String,
            @Assisted("otherUserId") otherUserId: String
        ): ConversationViewModel
    }

    /**
     * The draft starts as an empty string.
     */
    private val _uiState = MutableStateFlow(ConversationUiState("", false, null, false))
    val uiState: StateFlow<ConversationUiState> = _uiState.asStateFlow()

    /**
     * Started eagerly so that userStatus.value already holds the latest status when
     * onMessageChanged reads it; a null identity maps to a default UserStatus.
     */
    private val userStatus: StateFlow<UserStatus> = userRepository.identityFlow
        .map { it?.status ?: UserStatus() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UserStatus())

    // Paged messages, shared across collectors for the lifetime of the view model
    val pagingDataFlow = chatRepository.getMessagesPaged(conversationId)
        .cachedIn(viewModelScope)

    /**
     * The last non-blank time seen from observeNewMessages, compared so that a repeated time does
     * not fetch again.
     */
    private var lastKnownMessageAt: String? = null
    private var pollingJob: Job? = null
    /**
     * Stays false until the first onVisit; that first call only sets it, because init has already
     * run the sync.
     */
    private var visited = false

    /**
     * A visit of the screen. This view model, keyed by the conversation, outlives a visit: the first visit is the one
     * init synced and marked read; each later one marks what arrived since as read.
     */
    fun onVisit() {
        if (visited) refreshLatestAndMarkRead() else visited = true
    }

    init {
        // All fields above are set before this block runs, so the collector can use pollingJob and
        // lastKnownMessageAt.
        startPollingStatus()
        refreshLatestAndMarkRead()
    }

    private fun refreshLatestAndMarkRead() {
        viewModelScope.launch {
            try {
                // getOrThrow turns a failed Result into an exception, so a failed fetch skips the
                // refresh and the mark-read, and the catch swallows it.
                chatRepository.fetchMessages(conversationId).getOrThrow()
                chatRepository.refreshConversations().getOrThrow()
                chatRepository.markMessagesAsRead(conversationId)
            } catch (_: Exception) {
                // Refresh failures are ignored
            }
        }
    }

    fun onImageSelected(imageUri: Uri?) {
        // A null uri returns without launching anything.
        if (imageUri == null) return
        viewModelScope.launch {
            chatRepository.sendImageMessage(conversationId, imageUri)
        }
    }

    fun onMessageChanged(newText: String) {
        val maxChars = userStatus.value.contentConfig.maxMessageChars
        // take cuts the text to the cap, e.g. with a cap of 500 a pasted 520-character text keeps
        // its first 500 characters.
        _uiState.update { it.copy(currentMessage = newText.take(maxChars)) }
    }

    fun sendMessage() {
        // The trimmed text is what gets sent; a whitespace-only draft sends nothing and stays in
        // the field.
        val text = _uiState.value.currentMessage.trim()
        if (text.isEmpty()) return
        viewModelScope.launch {
            chatRepository.sendMessage(conversationId, text)
            // The draft is cleared only after sendMessage returns, so anything typed during the
            // send is cleared as well.
            _uiState.update { it.copy(currentMessage = "") }
        }
    }

    fun retryMessage(message: Message) {
        // Only failed messages with non-blank content are sent again.
        if (!message.isFailed || message.content.isBlank()) return
        viewModelScope.launch {
            chatRepository.retryMessage(conversationId, message)
        }
    }

    private fun startPollingStatus() {
        pollingJob = viewModelScope.launch {
            chatRepository.observeNewMessages(conversationId, otherUserId).collect { latestMessageAt ->
                // A new last-message time means messages arrived: the conversation and its
                // messages are fetched again. Null or blank times never trigger the fetches.
                if (!latestMessageAt.isNullOrBlank() && latestMessageAt != lastKnownMessageAt) {
                    // Stored before the fetches, so the same time arriving again is skipped.
                    lastKnownMessageAt = latestMessageAt
                    chatRepository.fetchConversationById(conversationId)
                    chatRepository.fetchMessages(conversationId)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        pollingJob?.cancel()
    }
}
