package com.zalrotor.app.authentication.userProfile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepository
import com.zalrotor.app.community.data.repository.CommunityRepository
import com.zalrotor.app.community.domain.model.UserProfileResponse
import com.zalrotor.app.messages.data.ChatRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.LoadingState

/**
 * Fetches the profile for userId on creation; follow and message actions only act while uiState
 * holds Success.
 */
class UserProfileViewModel(
    private val userRepository: UserRepository,
    private val communityRepository: CommunityRepository,
    private val userId: String,
    private val chatRepository: ChatRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow<LoadingState<UserProfileResponse>>(LoadingState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * Default MutableSharedFlow has no replay, so events emitted while nothing collects are lost.
     */
    private val _navigationEvent = MutableSharedFlow<ProfileNavigationEvent?>()
    val navigationEvent = _navigationEvent.asSharedFlow()

    private val _showAuthPrompt = MutableSharedFlow<Pair<String, String>>() // Emit title and subtitle for the prompt
    val showAuthPrompt = _showAuthPrompt.asSharedFlow()

    private val _isFollowUpdating = MutableStateFlow(false)
    val isFollowUpdating = _isFollowUpdating.asStateFlow()

    private val _isMessageOpening = MutableStateFlow(false)
    val isMessageOpening = _isMessageOpening.asStateFlow()

    init {
        loadProfile()
    }

    fun onMessageClick() {
        val currentState = _uiState.value
        val userToChatWith = if (currentState is LoadingState.Success) currentState.data?.user else null
        if (userToChatWith != null) {
            viewModelScope.launch {
                // The flag ignores repeat taps until 1.5 s after the conversation flow completes.
                if (!isMessageOpening.value) {
                    _isMessageOpening.update { true }

                    // collectLatest returns only once the flow completes, so the delay starts
                    // after that.
                    chatRepository.openConversation(userToChatWith).collectLatest {

                    }

                    // Reset after delay or in event handler
                    kotlinx.coroutines.delay(1500)
                    _isMessageOpening.update { false }
                }
            }
        }
    }

    /**
     * Returns true when a signed-in user exists; otherwise asks the UI to show the auth prompt.
     */
    suspend fun checkAuth(title: String, subtitle: String): Boolean {
        // A missing identity, a null user and a blank id all count as signed out.
        return if (userRepository.identityFlow.first()?.user?.id.isNullOrBlank()) {
            _showAuthPrompt.emit(title to subtitle)
            false
        } else {
            true
        }
    }

    /**
     * Public so the UI can retry; each call starts a separate fetch, and whichever finishes last
     * sets the state.
     */
    fun loadProfile() {
        viewModelScope.launch {
            val result = communityRepository.getUserProfile(userId)

            result.let { profileResponse ->
                if (profileResponse != null) {
                    _uiState.value = LoadingState.Success(profileResponse)
                } else {
                    _uiState.value = LoadingState.Error("Failed to load profile")
                }
            }
        }
    }

    fun toggleFollow() {
        viewModelScope.launch {
            val currentState = _uiState.value
            val response = if (currentState is LoadingState.Success) currentState.data else null
            val user = response?.user
            if (response != null && user != null) {
                val userId = user.id
                // Drops toggles while an earlier request is still running.
                if (!isFollowUpdating.value) {
                    _isFollowUpdating.update { true }

                    // Call repository to toggle follow status
                    communityRepository.toggleFollow(userId).collectLatest { result ->
                        when (result) {
                            is DataResult.Loading -> {
                                // Repository handles loading state if needed, but we use local flag for immediate UI feedback
                            }
                            is DataResult.Success -> {
                                // Update local UI state with new follow status and count
                                _uiState.update {
                                    // Built from the snapshot taken before the request: with
                                    // followerCount 10, isFollowing true shows 11 and false shows
                                    // 9.
                                    val updatedUser = user.copy(
                                        isFollowing = result.data.isFollowing,
                                        followerCount = if (result.data.isFollowing)
                                            user.followerCount + 1
                                        else
                                            user.followerCount - 1
                                    )
                                    // Uses the captured response, not the state passed into
                                    // update.
                                    LoadingState.Success(response.copy(user = updatedUser))
                                }
                                // Cleared on both Success and Error so later toggles are accepted.
                                _isFollowUpdating.update { false }

                            }
                            is DataResult.Error -> {
                                _isFollowUpdating.update { false }

                                println("DEBUG: toggleFollow error: ${result.message} - ${result.exception}")
                                // Replaces the loaded profile, so the screen shows the error
                                // instead of the profile.
                                _uiState.value = LoadingState.Error("Failed to toggle follow status${result.message}")
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Sealed class representing events that need to trigger navigation from the ViewModel.
 */
sealed class ProfileNavigationEvent {
    data class NavigateToMessage(
        val displayName: String,
        val userAvatar: String? = null
    ) : ProfileNavigationEvent()
}
