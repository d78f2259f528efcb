/*
 * Collects string messages from a flow and shows each one as a snackbar.
 */
package com.zalrotor.app.selling.orderManagement

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class SnackbarFlowCollector(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Launching lets emit return at once, so the flow keeps collecting while a snackbar is
        // still showing.
        scope.launch {
            snackbarHostState.showSnackbar(value)
        }
    }
}
