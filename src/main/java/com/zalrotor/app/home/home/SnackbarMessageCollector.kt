/*
 * Shows each collected string as a short snackbar with no dismiss action.
 */
package com.zalrotor.app.home.home

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SnackbarMessageCollector(
    private val scope: CoroutineScope, private val snackbarHostState: SnackbarHostState
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Launching in scope lets emit return at once, so the flow is not held back while
        // showSnackbar suspends until that snackbar ends.
        scope.launch {
            snackbarHostState.showSnackbar(
                message = value,
                withDismissAction = false,
                duration = SnackbarDuration.Short
            )
        }
    }

}
