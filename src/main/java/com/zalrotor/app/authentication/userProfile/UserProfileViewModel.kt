/*
 * Loads one user's public profile into a state flow and handles the profile screen's actions:
 * following, opening a chat, opening posts and gating actions behind sign-in. The profile loads as
 * soon as the view model is built. toggleFollow and onMessageClick read that state and do nothing
 * unless a UserProfileResponse with a user has loaded. One-shot events go out through shared flows
 * with no replay, so an event emitted while nothing is collecting is dropped. Two busy flags make
 * repeated follow or message taps no-ops while a request runs.
 */
package com.zalrotor.app.authentication.userProfile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.community.domain.model.ProfilePostSummary
import com.zalrotor.app.community.domain.model.ProfileProductSummary
import com.zalrotor.app.community.domain.repository.CommunityRepository
import com.zalrotor.app.community.domain.model.UserProfileResponse
import com.zalrotor.app.messages.data.ChatRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState
import ui.LocationsUiResult

/**
 * userId is the profile being shown; it comes from Factory.create, while the repositories are
 * injected.
 */
@HiltViewModel(assistedFactory = UserProfileViewModel.Factory::class)
class UserProfileViewModel @AssistedInject constructor(
    private val userRepository: UserRepositoryDefaults,
    private val communityRepository: CommunityRepository,
    @param:Assisted private val userId: String,
    private val chatRepository: ChatRepository
) : ViewModel() {
    /**
     * Moves from LoadingState to LoadedState(UserProfileResponse) or ErrorResult. A failed follow
     * toggle also writes ErrorResult here, replacing the loaded profile.
     */
    private val _uiState = MutableStateFlow<LocationsUiResult>(LoadingState)
    val uiState = _uiState.asStateFlow()

    /**
     * Only non-null events are emitted here: NavigateToMessage or MessageFailed.
     */
    private val _navigationEvent = MutableSharedFlow<ProfileNavigationEvent?>()
    val navigationEvent = _navigationEvent.asSharedFlow()

    private val _showAuthPrompt = MutableSharedFlow<Pair<String, String>>() // Emit title and subtitle for the prompt
    val showAuthPrompt = _showAuthPrompt.asSharedFlow()

    /** Products opened from the profile, collected by the screen. */
    private val _openProductEvents = MutableSharedFlow<ProfileProductSummary>()
    val openProductEvents = _openProductEvents.asSharedFlow()

    /** Posts opened from the profile as (thread id, title), collected by the screen. */
    private val _openThreadEvents = MutableSharedFlow<Pair<String, String>>()
    val openThreadEvents = _openThreadEvents.asSharedFlow()

    /**
     * Stays true from the start of a follow request until its result is applied. toggleFollow
     * ignores calls while it is set.
     */
    private val _isFollowUpdating = MutableStateFlow(false)
    val isFollowUpdating = _isFollowUpdating.asStateFlow()

    /**
     * Stays true for the conversation call plus a further 1500 ms.
     */
    private val _isMessageOpening = MutableStateFlow(false)
    val isMessageOpening = _isMessageOpening.asStateFlow()

    /** Builds the view model for the profile of userId (the route's id). */
    @AssistedFactory
    interface Factory {
        fun create(userId: String): UserProfileViewModel
    }

    /**
     * Runs once at construction. Calling loadProfile again later refreshes the profile.
     */
    init {
        loadProfile()
    }

    fun onPostClick(post: ProfilePostSummary) {
        // A post with null text is sent with an empty title.
        viewModelScope.launch { _openThreadEvents.emit(post.id to (post.text ?: "")) }
    }

    fun onMessageClick() {
        val currentState = _uiState.value
        // The chat partner comes only from a loaded profile. While loading, or after an error, the
        // tap does nothing.
        val userToChatWith = if (currentState is LoadedState) (currentState.items as? UserProfileResponse)?.user else null
        if (userToChatWith != null) {
            viewModelScope.launch {
                // The check and the set have no suspension point between them. A tap that arrives
                // while a chat is opening or during the delay is ignored.
                if (!isMessageOpening.value) {
                    _isMessageOpening.update { true }

                    // The delay starts once the conversation call has returned: its id opens the
                    // chat, a failure is handed on as MessageFailed.
                    chatRepository.getOrCreateConversation(userToChatWith.id)
                        .onSuccess { id -> _navigationEvent.emit(ProfileNavigationEvent.NavigateToMessage(id, userToChatWith.id, userToChatWith.name, userToChatWith.avatarUrl)) }
                        .onFailure { _navigationEvent.emit(ProfileNavigationEvent.MessageFailed("Could not open the chat")) }

                    // Reset after delay or in event handler
                    kotlinx.coroutines.delay(1500)
                    // Cleared after either outcome, since success and failure both fall through to
                    // the delay.
                    _isMessageOpening.update { false }
                }
            }
        }
    }

    /**
     * Returns true when a signed-in user exists; otherwise asks the UI to show the auth prompt.
     */
    suspend fun checkAuth(title: String, subtitle: String): Boolean {
        // Reads only the first identity the flow emits. A null identity, null user or blank id all
        // count as signed out. The prompt is emitted, and false returned, even if nothing collects
        // the prompt.
        return if (userRepository.identityFlow.first()?.user?.id.isNullOrBlank()) {
            _showAuthPrompt.emit(title to subtitle)
            false
        } else {
            true
        }
    }

    /**
     * getOrNull turns any failure into null, so every failure gives the same error with no cause.
     * The state is not reset to LoadingState first, so a refresh keeps the current state until the
     * result arrives.
     */
    fun loadProfile() {
        viewModelScope.launch {
            val result = userRepository.getUserProfile(userId).getOrNull()

            result.let { profileResponse ->
                if (profileResponse != null) {
                    _uiState.value = LoadedState(profileResponse)
                } else {
                    _uiState.value = ErrorResult("Failed to load profile", null)
                }
            }
        }
    }

    fun toggleFollow() {
        viewModelScope.launch {
            val currentState = _uiState.value
            // Same guard as onMessageClick: nothing happens unless a profile with a user is
            // loaded.
            val response = if (currentState is LoadedState) currentState.items as? UserProfileResponse else null
            val user = response?.user
            if (response != null && user != null) {
                val userId = user.id
                // Check and set have no suspension point between them, so a second call during a
                // request returns without calling the repository.
                if (!isFollowUpdating.value) {
                    _isFollowUpdating.update { true }

                    // Call repository to toggle follow status
                    communityRepository.toggleFollow(userId).let { result ->
                        when {
                            // This branch runs only when isSuccess holds, so getOrThrow below
                            // returns the value.
                            result.isSuccess -> {
                                // Update local UI state with new follow status and count
                                _uiState.update {
                                    // Built from the snapshot taken before the request: with
                                    // 10 followers, isFollowing true shows 11 and false shows
                                    // 9.
                                    val isFollowing = result.getOrThrow()
                                    // The returned Boolean is taken as the new following state.
                                    val updatedUser = user.copy(isFollowing = isFollowing)
                                    val updatedStats = response.stats.copy(
                                        followers = if (isFollowing)
                                            response.stats.followers + 1
                                        else
                                            response.stats.followers - 1
                                    )
                                    // The lambda ignores the state it is given. Anything written
                                    // to uiState while the request ran is overwritten by this
                                    // copy.
                                    LoadedState(response.copy(user = updatedUser, stats = updatedStats))
                                }
                                _isFollowUpdating.update { false }

                            }
                            else -> {
                                _isFollowUpdating.update { false }

                                println("DEBUG: toggleFollow error: ${result.exceptionOrNull()?.message} - ${result.exceptionOrNull()}")
                                // The error replaces the loaded profile. Message and follow taps
                                // then do nothing until loadProfile succeeds again.
                                _uiState.value = ErrorResult("Failed to toggle follow status${result.exceptionOrNull()?.message}", result.exceptionOrNull())
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Sealed class representing events that need to trigger navigation from the ViewModel, and a
 * conversation that could not be opened.
 */
sealed class ProfileNavigationEvent {
    /**
     * Carries the conversation id from getOrCreateConversation along with the other user's id,
     * name and avatar.
     */
    data class NavigateToMessage(
        val conversationId: String,
        val otherUserId: String,
        val displayName: String,
        val userAvatar: String? = null
    ) : ProfileNavigationEvent()

    /**
     * onMessageClick sends it with the fixed text "Could not open the chat".
     */
    data class MessageFailed(val message: String) : ProfileNavigationEvent()
}
