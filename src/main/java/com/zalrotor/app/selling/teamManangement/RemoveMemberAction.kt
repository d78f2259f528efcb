package com.zalrotor.app.selling.teamManangement

import com.zalrotor.app.selling.data.TeamMember

// Callback lambda that asks the ViewModel to remove a specific team member.
internal class RemoveMemberAction(
  private val viewModel: TeamManagementViewModel,
  private val member: TeamMember,
) : () -> Unit {
  /**
   * The member is fixed at construction, so later list changes never alter which userId is
   * removed.
   */
  override fun invoke() {
    // Ask the ViewModel to remove this member by their user ID
    viewModel.removeMember(member.userId)
  }
}
