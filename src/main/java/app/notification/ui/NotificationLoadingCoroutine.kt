/*
 * Suspending extensions on NotificationViewModel that write into its _uiState. Two collectors turn
 * repository streams into the list and unread count. markAllRead saves read status before showing
 * it, and loadNextPage fetches a page by offset and appends rows not already listed. Every write
 * goes through update, so each change is applied to the latest state.
 */
package app.notification.ui

import com.zalrotor.app.notification.presentation.NotificationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Collects the notifications stream into the UI state.
suspend fun NotificationViewModel.collectFlow() {

    // Each emission replaces the whole list and recounts unread items. It also clears the loading,
    // paging and error flags.
    repository.observeNotifications()
        .collect { notifications ->

            _uiState.update { state ->
                state.copy(
                    allNotifications = notifications,
                    unreadCount = notifications.count { !it.isRead },
                    isLoading = false,
                    isPaging = false,
                    error = null
                )
            }
        }
}

// Collects the interval-based notifications stream into the UI state.
suspend fun NotificationViewModel.collectIntervals() {

    // collect suspends for as long as the stream keeps emitting, so this needs its own coroutine.
    repository.observeNotificationsWithIntervals()

        .collect { notifications ->

            val uiModels = mapToUiModels(notifications)

            _uiState.update { state ->
                state.copy(
                    allNotifications = uiModels,
                    unreadCount = uiModels.count { !it.isRead },
                    isLoading = false,
                    isPaging = false,
                    error = null
                )
            }
        }
}


suspend fun NotificationViewModel.markAllRead() {

    val unreadIds = _uiState.value
        .allNotifications
        .filterNot { it.isRead }
        .map { it.id }

    // When nothing is unread, neither the repository nor the state is touched.
    if (unreadIds.isEmpty()) return

    val result = repository.markAsRead(unreadIds)

    // On failure the state stays as it was, and no error is set.
    if (result.isFailure) {
        return
    }

    // Every item in the current state is marked read and the count is set to 0.
    _uiState.update { state ->
        state.copy(
            allNotifications = state.allNotifications.map {
                it.markAsRead()
            },
            unreadCount = 0
        )
    }
}

suspend fun NotificationViewModel.loadNextPage() {

    // Example: currentPage 0 and pageSize 20 give nextPage 1 and offset 20, so items 20 to 39.
    // currentPage only advances after a non-empty page arrives.
    val nextPage = currentPage + 1
    val offset = nextPage * pageSize

    val items = withContext(Dispatchers.IO) {
        repository.loadFromCloud(
            limit = pageSize,
            offset = offset
        )
    }

    // An empty page ends paging. isFetchingPage is reset here because the return skips the reset
    // at the end.
    if (items.isEmpty()) {
        _uiState.update {
            it.copy(isPaging = false, hasMorePages = false)
        }
        isFetchingPage = false
        return
    }

    currentPage++

    val uiModels = mapToUiModels(items)

    _uiState.update { state ->

        val existingIds = state.allNotifications
            .map { it.id }
            .toSet()

        // Drops ids already in the list, so overlap between pages adds no duplicate rows.
        val uniqueItems = uiModels.filterNot {
            it.id in existingIds
        }

        state.copy(
            isPaging = false,
            allNotifications = state.allNotifications + uniqueItems
        )
    }

    isFetchingPage = false
}
