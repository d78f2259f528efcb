/*
 * Marks one notification read, first in the repository and then in the view model's UI state, and
 * separately emits a snackbar event through the view model's event flow.
 */
package app.notification.ui

import com.zalrotor.app.notification.presentation.NotificationViewModel
import kotlinx.coroutines.flow.update

private suspend fun showMarkReadSnackbar(viewModel: NotificationViewModel, notificationId: Long) {
    viewModel._events.emit(
        ShowSnackbar(markReadSnackbarAction(viewModel, notificationId))
    )
}

private suspend fun markReadAndUpdate(viewModel: NotificationViewModel, notificationId: Long) {
    viewModel.repository.markAsRead(listOf(notificationId))
    // Runs only after markAsRead returns, so if that call throws, the local list stays unchanged.
    viewModel._uiState.update { current ->
        current.copy(
            allNotifications = current.allNotifications.map {
                if (it.notificationId == notificationId) UiNotification.markAsRead(it) else it
            }
        )
    }
}
