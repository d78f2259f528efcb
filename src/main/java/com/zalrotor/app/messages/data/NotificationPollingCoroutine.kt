/*
 * Two suspend extensions: one loop reloads sync intervals, waiting the current list poll interval
 * between reloads, and one deletes a notification after a delay, restoring it and emitting an
 * error if the delete fails.
 */
package com.zalrotor.app.messages.data

import com.zalrotor.app.notification.presentation.NotificationViewModel
import app.notification.ui.ShowError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive

suspend fun ChatRepositoryImpl.pollNotifications(scope: CoroutineScope) {
    while (scope.isActive && pollingEnabled) {
        // Reads one current value; the loop stops if the flow yields nothing or listPollInterval
        // is null.
        val pollInterval = intervalsState
            .map { it.listPollInterval }
            .firstOrNull() ?: break
        reloadSyncIntervals()
        delay(pollInterval)
    }
}

suspend fun NotificationViewModel.retryNotification(notificationId: Long) {
    delay(4000)

    val result = repository.deleteNotification(notificationId)

    if (result.isFailure) {
        // rollback
        restore(notificationId)
        _events.emit(ShowError())
    }

    // Runs whether or not the delete failed, so the id leaves pendingDeletes either way.
    pendingDeletes.remove(notificationId)
}
