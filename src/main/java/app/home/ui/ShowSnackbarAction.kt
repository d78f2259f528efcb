/*
 * Shows message in the given snackbar host and suspends until it is dismissed. Mode 0 asks for a
 * short duration, and any other mode uses showSnackbar's default duration.
 */
package app.home.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

private class ShowSnackbarAction(
    private val mode: Int,
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                snackbarHostState.showSnackbar(
                    message = message,
                    duration = SnackbarDuration.Short,
                )
            }
            else -> snackbarHostState.showSnackbar(message)
        }
    }
}
