/*
 * Runs one of three view model routines chosen by mode. Mode 0 loads the user's status, decides
 * whether the seller view applies, picks the current account and then calls loadInitialData. Mode
 * 1 forwards each auth state to handleAuthState. Any other mode emits an invalid-email error
 * event.
 */
package app.ui.team

import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class TeamViewModelAction(private val mode: Int, private val viewModel: TeamManagementViewModel ) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                viewModel._uiState.update { it.copy(isLoading = true, error = null) }
                val statusResult = viewModel.userRepository.getUserStatus()

                statusResult.onSuccess { status ->
                    val accounts = status.workspaces
                    // An empty account list satisfies all, so a non-seller with no accounts also
                    // stops here.
                    if (!status.isSeller && accounts.all { it.userRole == "Personal" }) {
                        viewModel._uiState.update { it.copy(isLoading = false, isSeller = false) }
                        return
                    }

                    // If no account is set, try to find the 'owner' account, otherwise default to first
                    val currentAccount = if (viewModel.currentAccountId != null) {
                        // A stored id that matches no account gives null, which clears
                        // currentAccountId below.
                        accounts.find { it.workspaceId == viewModel.currentAccountId }
                    } else {
                        accounts.find { it.userRole == "owner" } ?: accounts.firstOrNull()
                    }
                    viewModel.currentAccountId = currentAccount?.workspaceId

                    viewModel._uiState.update { it.copy(isSeller = true) }


                    if (viewModel.currentAccountId != null) {
                        viewModel.loadInitialData()
                    } else {
                        // No account was found, so loading ends without loadInitialData.
                        viewModel._uiState.update { it.copy(isLoading = false) }
                    }
                }.onFailure { error ->
                    val errorMessage = viewModel.mapErrorToMessage(error)
                    viewModel._uiState.update { it.copy(isLoading = false, error = errorMessage) }
                }
            }
            1 -> {
                // This suspends for as long as the flow runs, and each new state cancels a handler
                // that is still running.
                viewModel.userRepository.authStateFlow.collectLatest { authState ->
                    viewModel.handleAuthState(authState)
                }
            }
            else -> {
                viewModel._events.emit(ErrorEvent("Please enter a valid email address."))
            }
        }
    }
}
