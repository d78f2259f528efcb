/*
 * Sends a team invite in two repository calls. The first takes the seller id, the email and the
 * role "employee", and its value is turned into a Long id. The second call receives that id. The
 * isInviting flag is set before the calls and cleared on each exit path. Full success also closes
 * the dialog, clears the email and reloads the data.
 */
package app.ui.team

import android.util.Log
import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel
import kotlinx.coroutines.flow.update

class InviteMemberAction(private val viewModel: TeamManagementViewModel, private val sellerId: String, private val email: String ) {
    suspend operator fun invoke() {

                viewModel._uiState.update { it.copy(isInviting = true) }

                val inviteResult = viewModel.sellerRepository.fetchSellerDashboard(sellerId, email, "employee")
                inviteResult.onFailure { error ->
                    val message = viewModel.mapErrorToMessage(error)
                    viewModel._events.emit(ErrorEvent(message))
                    viewModel._uiState.update { it.copy(isInviting = false) }
                    Log.e("TeamViewModel", "Failed to create invite.", error)
                    // Because onFailure is inline, this return leaves invoke itself, so the second
                    // call is skipped.
                    return
                }

                // getOrThrow cannot throw here, since a failed Result has already returned.
                val employeeId = inviteResult.getOrThrow().toLong()

                val emailResult = viewModel.sellerRepository.fetchSellerEarnings(employeeId)
                emailResult.onSuccess {
                    viewModel._events.emit(SuccessResult("Invitation sent to $email"))
                    viewModel._uiState.update { it.copy(showInviteDialog = false, inviteEmail = "", isInviting = false) }
                    viewModel.loadInitialData() // Reload list to show new pending invitation
                }.onFailure { error ->
                    val message = viewModel.mapErrorToMessage(error)
                    viewModel._events.emit(ErrorEvent(message))
                    viewModel._uiState.update { it.copy(isInviting = false) }
                    // The invite already exists here, yet the dialog stays open and nothing is
                    // reloaded.
                    Log.e("TeamViewModel", "Failed to send email but invite was created.", error)
                }
    }
}
