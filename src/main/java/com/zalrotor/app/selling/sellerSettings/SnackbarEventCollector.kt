/*
 * Acts as a FlowCollector, so collecting a SellerSettingsEvent flow with it routes each emitted
 * event through emit to the given SnackbarHostState.
 */
package com.zalrotor.app.selling.sellerSettings

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

// Shows each settings event's message in the snackbar.
private class SnackbarEventCollector(
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<SellerSettingsEvent> {
    override suspend fun emit(value: SellerSettingsEvent) {
        val message = when (value) {
            is SellerSettingsEvent.SaveSuccess -> value.message
            is SellerSettingsEvent.SaveError -> value.message
        }
        // showSnackbar suspends until the snackbar is dismissed, so later events wait their turn.
        snackbarHostState.showSnackbar(message)
    }
}
