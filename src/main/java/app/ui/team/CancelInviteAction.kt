/*
 * Cancels one pending invitation through the view model's seller repository and emits a team event
 * with the outcome, reloading the data on success.
 */
package app.ui.team

import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel

class CancelInviteAction (private val viewModel: TeamManagementViewModel, private val inviteId: Long) {
    suspend operator fun invoke(){
        val result = viewModel.sellerRepository.cancelInvitation(inviteId)
        if (result.isSuccess) {
            viewModel._events.emit(SuccessResult("Invitation cancelled."))
            viewModel.loadInitialData() // Reload to remove
        } else {
            // A failure that carries no exception emits no event.
            result.exceptionOrNull()?.let {
                val message = viewModel.mapErrorToMessage(it)
                viewModel._events.emit(ErrorEvent(message))
            }
        }
    }
}
