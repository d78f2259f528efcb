/*
 * Turns each payouts event into a dismissible snackbar that shows its message.
 */
package com.zalrotor.app.payment.ui.payouts

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the message of each payouts event in a dismissible snackbar.
 *
 * [value]: com.zalrotor.app.payment.ui.payouts.PayoutsEvent
 */
public class PayoutSettingsEventCollector(
  private val snackbarHostState: SnackbarHostState,
) : FlowCollector<PayoutsEvent> {
  public override suspend fun emit(value: PayoutsEvent) {
    // The when has no else branch, so Success and Error must be the only event subtypes; a new
    // subtype breaks compilation here.
    val msg = when (value) {
      is com.zalrotor.app.payment.ui.payouts.PayoutsEvent.Success -> value.message
      is com.zalrotor.app.payment.ui.payouts.PayoutsEvent.Error -> value.message
    }
    // Suspends until the snackbar closes, so the next event waits.
    this.snackbarHostState.showSnackbar(msg, withDismissAction = true)
    return
  }
}
