package com.zalrotor.app.selling.teamManangement

// Callback lambda that tells the ViewModel to reload the team data.
internal class LoadInitialDataAction(private val viewModel: TeamManagementViewModel) : () -> Unit {
  override fun invoke() {
    // Every invocation calls loadInitialData again; this class keeps no state.
    viewModel.loadInitialData()
  }
}
