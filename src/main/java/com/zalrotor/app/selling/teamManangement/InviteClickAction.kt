package com.zalrotor.app.selling.teamManangement

// Callback lambda that forwards an invite click to the ViewModel.
internal class InviteClickAction(private val viewModel: TeamManagementViewModel) : () -> Unit {
  override fun invoke() {
    // Keeps no state of its own; every click goes to the same ViewModel.
    viewModel.onInviteClick()
  }
}
