package com.zalrotor.app.selling.teamManangement

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

// Collects one-shot events (success/error) from the ViewModel flow and shows them in a Snackbar
class TeamEventCollector(private val snackbarHostState: SnackbarHostState) :
  FlowCollector<TeamEvent> {
  /**
   * showSnackbar suspends until the snackbar is dismissed or times out, so the next event is not
   * shown until then.
   */
  override suspend fun emit(value: TeamEvent) {
    // Pick the message based on the kind of event
    val message =
      when (value) {
        is TeamEvent.Success -> value.message
        is TeamEvent.Error -> value.message
      }
    // Show the snackbar with a dismiss option so user can close it manually
    snackbarHostState.showSnackbar(message = message, withDismissAction = true)
  }
}
