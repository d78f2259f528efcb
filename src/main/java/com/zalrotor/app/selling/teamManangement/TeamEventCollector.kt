package com.zalrotor.app.selling.teamManangement

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

// Collects one-shot events (success/error) from the ViewModel flow and shows them in a Snackbar
class TeamEventCollector(private val snackbarHostState: SnackbarHostState) :
  FlowCollector<String> {
  /**
   * showSnackbar suspends until the snackbar is dismissed or times out, so the next event is not
   * shown until then.
   */
  override suspend fun emit(value: String) {
    // The view model emits the success or error message itself
    val message = value
    // Show the snackbar with a dismiss option so user can close it manually
    snackbarHostState.showSnackbar(message = message, withDismissAction = true)
  }
}
