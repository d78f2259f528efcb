/*
 * Sends a fixed offline notice through the view model's snackbar event stream.
 */
package com.zalrotor.app.authentication.authViewmodel

internal class OfflineSnackbarEmitter(private val viewModel: AuthenticationViewModel) {

    suspend fun run() {
        viewModel._snackbarEvents.emit(
            "You're currently offline. Some features may be limited."
        )
    }
}
