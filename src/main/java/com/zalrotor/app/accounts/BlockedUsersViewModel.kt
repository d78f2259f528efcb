/*
 * Holds the blocked-users screen state in one StateFlow: loading fills it from the community
 * repository when the model is created and on demand, and unblocking removes a user at once, then
 * puts them back with an error message if the repository call fails. All writes go through update
 * on the shared flow, so the load and unblock coroutines can interleave.
 */
package com.zalrotor.app.accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.community.data.repository.BlockedUser
import com.zalrotor.app.community.domain.repository.CommunityRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BlockedUsersViewModel @Inject constructor(
    private val communityRepository: CommunityRepository
) : ViewModel() {

    data class BlockedUsersState(
        val users: List<BlockedUser> = emptyList(),
        val isLoading: Boolean = false,
        val error: String? = null
    )

    private val _uiState = MutableStateFlow(BlockedUsersState())
    val uiState: StateFlow<BlockedUsersState> = _uiState.asStateFlow()

    init {
        loadBlockedUsers()
    }

    fun loadBlockedUsers() {
        viewModelScope.launch {
            // Clears any earlier error so a retry starts clean; on failure, error holds the
            // exception's message, which may itself be null.
            _uiState.update { it.copy(isLoading = true, error = null) }
            communityRepository.getBlockedUsers().fold(
                onSuccess = { users ->
                    _uiState.update { it.copy(isLoading = false, users = users) }
                },
                onFailure = { error ->
                    _uiState.update { it.copy(isLoading = false, error = error.message) }
                }
            )
        }
    }

    fun unblockUser(userId: String) {
        viewModelScope.launch {
            // Optimistic update: remove from list immediately
            val previousUsers = _uiState.value.users
            val removedUser = previousUsers.find { it.id == userId }
            // The removed user is captured before filtering so a failed request can add it back to
            // the current list, keeping any other changes made in between.
            _uiState.update { state ->
                state.copy(users = state.users.filter { it.id != userId })
            }

            communityRepository.toggleBlockUser(userId, false).fold(
                onSuccess = {
                    // Success: stay as is
                },
                onFailure = {
                    // Revert on failure
                    _uiState.update { state ->
                        val restored = if (removedUser == null || state.users.any { it.id == userId }) {
                            // The list is left as it is if the user was not in it when unblocking
                            // began, or has reappeared since, so no duplicate is added.
                            state.users
                        } else {
                            // The restored user goes to the end of the list, not back to its
                            // former position.
                            state.users + removedUser
                        }
                        // The error is set even when nothing is restored; the next load clears it.
                        state.copy(users = restored, error = "Failed to unblock user")
                    }
                }
            )
        }
    }
}
