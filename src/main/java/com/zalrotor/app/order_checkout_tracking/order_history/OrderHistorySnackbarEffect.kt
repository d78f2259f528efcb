package com.zalrotor.app.order_checkout_tracking.order_history

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

// Snackbar side effects driven by the retry dialog state:
//   - mode 0: when error != null, show its message (or a generic one).
//   - otherwise: when the dialog is hidden, processing and without error, show an STK sent notice.
suspend fun OrderHistorySnackbarEffect(
    mode              : Int,   // 0 → error snackbar, else → STK sent notice
    snackbarHostState : androidx.compose.material3.SnackbarHostState,
    retryDialogState  : State<RetryDialogState>,
) {
    // Any mode other than 0 takes the STK notice path.
    when (mode) {
        0    -> {
            val err = retryDialogState.value.error
            if (err != null) {
                // showSnackbar suspends until the snackbar is dismissed or times out. A null
                // Throwable.message falls back to the generic text.
                snackbarHostState.showSnackbar(
                    message  = err.message ?: "An unexpected error occurred.",
                )
            }
        }
        else -> {
            val state = retryDialogState.value
            // A hidden dialog that is still processing with no error counts as a sent push. Any
            // error suppresses the notice.
            if (!state.isVisible && state.isProcessing && state.error == null) {
                snackbarHostState.showSnackbar(
                    message  = "STK Push sent! Please check your phone.",
                )
            }
        }
    }
}
