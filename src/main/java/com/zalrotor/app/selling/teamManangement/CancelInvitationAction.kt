package com.zalrotor.app.selling.teamManangement

import com.zalrotor.app.selling.teamManangement.model.TeamInvitation

// Callback lambda that asks the ViewModel to cancel a pending invitation.
// Used for each pending invitation shown in the list.
internal class CancelInvitationAction(
  private val viewModel: TeamManagementViewModel,
  private val invite: TeamInvitation,
) : () -> Unit {
  /**
   * The invitation is fixed at construction, so a later list change cannot change which id gets
   * cancelled.
   */
  override fun invoke() {
    // Tell the ViewModel to cancel this invitation by its ID
    viewModel.cancelInvitation(invite.id)
  }
}
