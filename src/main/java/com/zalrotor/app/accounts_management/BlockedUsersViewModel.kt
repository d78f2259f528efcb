package com.zalrotor.app.accounts_management

import app.accounts.ui.BlockedUsersState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.community.data.repository.CommunityRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Blocked Users Management view model.
 * Manages the current user's blocklist.
 */
class BlockedUsersViewModel(
    private val communityRepository: CommunityRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        BlockedUsersState(error = null, users = emptyList(), isLoading = false)
    )
    val uiState = _uiState.asStateFlow()

    init {
        loadBlockedUsers()
    }

    /**
     * Fetches the current list of restricted accounts for the current user.
     */
    fun loadBlockedUsers() {
        viewModelScope.launch {
            // The previous error is cleared at the start, and the old list stays visible while
            // loading.
            _uiState.update { it.copy(isLoading = true, error = null) }

            runCatching {
                // Fetches users where current profile is the blocker
                communityRepository.getBlockedUsers()
            }.onSuccess { rawUsers ->
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        users = rawUsers,
                        error = null
                    )
                }
            }.onFailure { e ->
                _uiState.update {
                    // The users list is left as it was. e.message can be null, which the message
                    // then shows as "null".
                    it.copy(
                        isLoading = false,
                        error = "Failed to load restricted accounts: ${e.message}"
                    )
                }
            }
        }
    }

    /**
     * Removes a user from the current profile's blocked list.
     */
    fun unblockUser(userId: String) {
        viewModelScope.launch {
            // Update UI optimistically to provide instant feedback
            val removed = _uiState.value.users.filter { it.profileId == userId }
            // The user is removed before the call returns; removed keeps the row for a rollback.
            _uiState.update { state ->
                state.copy(users = state.users.filterNot { it.profileId == userId })
            }

            runCatching {
                // Call the repository to remove the record
                communityRepository.unblockUser(userId)
            }.onFailure { e ->
                // Rollback if the database operation fails
                _uiState.update {
                    // The rollback adds the row back to the current list, so a reload or another
                    // unblock that finished in between is kept.
                    it.copy(
                        error = "Action failed: ${e.message}",
                        users = if (it.users.any { u -> u.profileId == userId }) it.users else it.users + removed
                    )
                }
            }
        }
    }
}
