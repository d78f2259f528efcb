/*
 * Runs one action on the detail view model, chosen by mode. Mode 0 copies the current user's id
 * into the UI state on each user emission, and the id is null when signed out. Mode 1 emits a
 * sign-in prompt for contacting the requester. Any other value emits a prompt asking the user to
 * upgrade to a verified provider tier.
 */
package app.priberex.ui

import com.zalrotor.app.pribeRex.presentation.NeededDetailViewModel
import kotlinx.coroutines.flow.update

class AuthPromptEmitter(
    private val viewModel: NeededDetailViewModel,
    private val mode: Int
) {
    suspend fun emit() {
        when (mode) {
            0 -> viewModel.userRepository.currentUser.collect { user ->
                viewModel._uiState.update { it.copy(currentUserId = user?.id) }
            }
            1 -> viewModel._showAuthPrompt.emit(
                "Contact Requester" to "Sign in to start a chat about this request."
            )
            else -> viewModel._showAuthPrompt.emit(
                "Verified providers only" to "Upgrade to a verified seller, technician, or mechanic tier to call or message requesters."
            )
        }
    }
}
