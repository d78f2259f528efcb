/*
 * Shows collected values as snackbars on the given host state, with mode choosing how each value
 * is read. Modes 0 to 2 cast it to a sealed event or result type and show its text, and any other
 * mode treats it as a NotificationEvent for delete feedback with an undo action. Because
 * showSnackbar suspends until the snackbar leaves the screen, emit returns only after that, so the
 * next value waits.
 */
package app.coroutines

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.notification.ui.NotificationEvent
import app.notification.ui.ShowError
import app.notification.ui.ShowSnackbar
import app.selling.settings.SaveError
import app.selling.settings.SaveResult
import app.selling.settings.SaveSuccess
import app.ui.team.ErrorEvent
import app.ui.team.SuccessResult
import app.ui.team.TeamEvent
import kotlinx.coroutines.flow.FlowCollector

class PayoutSnackbarCollector(
    val snackbarHostState: SnackbarHostState,
    val mode: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // A value whose type differs from the one the mode expects makes the cast throw
        // ClassCastException.
        when (mode) {
            0 -> {
                val message = when (val event = value as PayoutsEvent) {
                    is AppColors3 -> event.message
                    is AccountItemLambda -> event.message
                }
                snackbarHostState.showSnackbar(message)
            }
            1 -> {
                val message = when (val result = value as SaveResult) {
                    is SaveSuccess -> "Shop updated!"
                    is SaveError -> result.message
                }
                snackbarHostState.showSnackbar(message)
            }
            2 -> {
                val message = when (val event = value as TeamEvent) {
                    is SuccessResult -> event.message
                    is ErrorEvent -> event.message
                }
                snackbarHostState.showSnackbar(message)
            }
            else -> handleDeleteResult(value as NotificationEvent)
        }
    }
private suspend fun handleDeleteResult(event: NotificationEvent) {
    when (event) {
        is ShowSnackbar -> {
            val result = snackbarHostState.showSnackbar(
                message = "Deleted",
                actionLabel = "Undo",
                withDismissAction = true,
                duration = SnackbarDuration.Long
            )
            // Only a tap on Undo runs onAction; a timeout or a dismiss does nothing.
            if (result == SnackbarResult.ActionPerformed) {
                event.onAction()
            }
        }

        is ShowError -> {
            snackbarHostState.showSnackbar("Failed to delete")
        }
    }
}
}
