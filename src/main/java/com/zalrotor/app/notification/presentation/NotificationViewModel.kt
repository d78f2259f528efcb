/*
 * Drives the notifications screen. It mirrors the repository's notification stream into
 * NotificationsUiState, mapping each row to a UI model with a relative time label and a day
 * section. Deletes are applied to the UI at once and sent to the repository after a five-second
 * undo window, tracked in pendingDeletes; a snackbar event offers restore. Paging appends
 * repository pages until a short page arrives. Clicks mark the row read and hand its payload to
 * navigateToRouteAction, which emits on navEvents. start and stop control a single polling job.
 */
package com.zalrotor.app.notification.presentation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.Log
import com.zalrotor.app.notification.data.Notification
import com.zalrotor.app.notification.data.NotificationCategory
import com.zalrotor.app.notification.repository.NotificationRepository
import com.zalrotor.app.notification.repository.NotificationRepositoryImpl
import io.github.jan.supabase.SupabaseClient
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import json.getFirstNonBlankString
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notification.ui.NavigateTo
import app.notification.ui.NotificationTimeGroup
import app.notification.ui.navigateToRouteAction
import app.notification.ui.NotificationType
import app.notification.ui.NotificationsUiState
import app.notification.ui.PendingDelete
import app.notification.ui.ShowSnackbar
import app.notification.ui.UiNotification

@HiltViewModel
class NotificationViewModel @Inject constructor(
    internal val repository: NotificationRepository,
    internal val supabase: SupabaseClient
) : ViewModel() {

    companion object {
        /**
         * The value is shared across instances, so a newly created view model shows the last
         * unread count before the repository's first emission.
         */
        var lastKnownUnreadCount: Int = 0
    }

    private var pollJob: Job? = null
    private var currentPage = 0
    private val pageSize = 30
    /**
     * This guards loadNextPage so that only one page request runs at a time.
     */
    private var isFetchingPage = false

    private val _uiState = MutableStateFlow(
        NotificationsUiState(
            isLoading = true,
            isPaging = false,
            hasMorePages = true,
            allNotifications = emptyList(),
            selectedFilter = null,
            unreadCount = lastKnownUnreadCount,
            error = null
        )
    )
    val uiState = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<NotificationsEvent>()
    val events = _events.asSharedFlow()

    // ✅ Navigation one-shot event stream
    internal val _navEvents = MutableSharedFlow<NavigateTo>()
    val navEvents = _navEvents.asSharedFlow()

    // Deletion state with undo
    private val pendingDeletes = mutableMapOf<Long, PendingDelete>()

    init {
        viewModelScope.launch {
            // Each emission replaces the whole list with the repository's current contents, which
            // also replaces rows appended by paging or reinserted by restore.
            repository.notifications.collect { list ->
                val unread = list.count { !it.isRead }
                lastKnownUnreadCount = unread
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        allNotifications = mapToUiModels(list),
                        unreadCount = unread
                    )
                }
            }
        }
    }

    /**
     * For example, a time 3 hours ago gives 10800 seconds, 180 minutes and 3 hours, so the label
     * is "3h ago". At 30 hours, days is 1, which gives "Yesterday". At 9 days, the label is a date
     * such as "5 Mar". A future time gives "Just now".
     */
    private fun formatRelative(time: LocalDateTime): String {
        val now = LocalDateTime.now()
        val seconds = ChronoUnit.SECONDS.between(time, now)
        if (seconds < 0) return "Just now"
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        return when {
            seconds < 60 -> "Just now"
            minutes < 60 -> "${minutes}m ago"
            hours < 24 -> "${hours}h ago"
            days < 2 -> "Yesterday"
            days < 7 -> "${days}d ago"
            else -> time.format(DateTimeFormatter.ofPattern("d MMM"))
        }
    }

    private fun getSection(time: LocalDateTime): NotificationTimeGroup {
        val today = LocalDateTime.now().toLocalDate()
        val date = time.toLocalDate()
        // The difference counts calendar days, not elapsed hours, so 23:00 yesterday gives 1 and
        // falls in THIS_WEEK. A date in the future gives a negative count and also lands in
        // THIS_WEEK.
        val days = ChronoUnit.DAYS.between(date, today)
        return when {
            days == 0L -> NotificationTimeGroup.TODAY
            days <= 7L -> NotificationTimeGroup.THIS_WEEK
            else -> NotificationTimeGroup.EARLIER
        }
    }

    private fun mapToUiModels(list: List<Notification>): List<UiNotification> = list.map { n ->
        val time = toLocalDateTime(n.createdAt)
        UiNotification(
            id = n.id,
            type = when (n.category) {
                NotificationCategory.ORDERS -> NotificationType.ORDER
                NotificationCategory.MESSAGES -> NotificationType.MESSAGE
                NotificationCategory.COMMUNITY -> NotificationType.COMMUNITY
                NotificationCategory.PROMOTIONS -> NotificationType.PROMOTION
                NotificationCategory.UPDATES -> NotificationType.UPDATE
            },
            category = n.category,
            title = n.title,
            message = n.body,
            time = formatRelative(time),
            isRead = n.isRead,
            section = getSection(time),
            rawPayload = n.dataPayload,
            actions = emptyList()
        )
    }

    // -------------------------
    // Undo Delete
    // -------------------------
    fun restore(id: Long) {
        // remove returns null once the delayed delete has run or if the id was never pending, so a
        // late undo does nothing.
        pendingDeletes.remove(id)?.let { pending ->
            pending.job.cancel()
            _uiState.update { state ->
                val updatedList = state.allNotifications.toMutableList().apply {
                    val safeIndex =
                        pending.index.coerceAtMost(size)
                    add(safeIndex, pending.item)
                }
                state.copy(allNotifications = updatedList)
            }
        }
    }

    private fun toLocalDateTime(dateStr: String): LocalDateTime {
        return try {
            // This first accepts UTC instants such as "...Z". It then tries ISO local or offset
            // forms, and as a last resort uses the current time, which labels the row "Just now"
            // and TODAY.
            Instant.parse(dateStr)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
        } catch (_: Exception) {
            try {
                LocalDateTime.parse(dateStr, DateTimeFormatter.ISO_DATE_TIME)
            } catch (e: Exception) {
                Log.e("NotificationVM", "Date parse failed for: $dateStr", e)
                LocalDateTime.now()
            }
        }
    }

    // -------------------------
    // Delete with undo
    // -------------------------
    fun deleteNotification(id: Long) {
        val current = _uiState.value.allNotifications
        // The position is taken from the list as it stands now, so restore can put the row back
        // where it was.
        val index = current.indexOfFirst { it.id == id }
        if (index == -1) return

        val item = current[index]

        // Immediate UI removal
        _uiState.update { state ->
            state.copy(
                allNotifications =
                    current.filter { it.id != id }
            )
        }

        // Schedule final deletion; restore() cancels it
        val job = viewModelScope.launch {
            delay(5_000)
            // The entry is removed before the repository call, so restore can no longer undo once
            // this point is reached.
            pendingDeletes.remove(id)
            repository.deleteNotification(id)
        }

        pendingDeletes[id] = PendingDelete(
            item = item,
            index = index,
            job = job
        )
        // The snackbar's Undo puts the row back within the undo window.
        viewModelScope.launch {
            _events.emit(ShowSnackbar { restore(id) })
        }

        // 🔥 MARK AS READ AFTER DELETE
        viewModelScope.launch {
            // This runs at once and is separate from the delete job, so an undone delete leaves
            // the row marked read.
            repository.markAsRead(listOf(id))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Deletes still inside the undo window are sent when the screen goes away.
        val ids = pendingDeletes.keys.toList()
        pendingDeletes.clear()
        if (ids.isEmpty()) return
        // viewModelScope is already cancelled at this point, so the repository's applicationScope
        // is used to send the pending deletes. Reaching it requires the NotificationRepositoryImpl
        // type.
        val repo = repository as NotificationRepositoryImpl
        repo.applicationScope.launch {
            ids.forEach { repo.deleteNotification(it) }
        }
    }

    fun loadNextPage() {
        if (isFetchingPage || !_uiState.value.hasMorePages) return
        isFetchingPage = true

        _uiState.update { it.copy(isPaging = true) }

        viewModelScope.launch {
            try {
                // currentPage starts at 0, so the first call asks for page 1. The counter only
                // advances when the request returns normally.
                val page = repository.getNotifications(currentPage + 1, pageSize)
                currentPage++
                _uiState.update { state ->
                    state.copy(
                        hasMorePages = page.size >= pageSize,
                        allNotifications = state.allNotifications + mapToUiModels(page)
                    )
                }
            } finally {
                // This runs even when the request throws, so the spinner clears and later calls
                // are no longer blocked.
                _uiState.update { it.copy(isPaging = false) }
                isFetchingPage = false
            }
        }
    }

    fun markAllAsRead() {
        viewModelScope.launch {
            repository.markAllAsRead()
        }
    }

    fun markAsRead(id: Long) {
        viewModelScope.launch {
            repository.markAsRead(listOf(id))
        }
    }

    // ✅ Handles rawPayload → navigation
    fun onNotificationClicked(notification: UiNotification) {
        // Mark read if not already
        if (!notification.isRead) {
            markAsRead(notification.id)
        }
        // Without a payload, a click only marks the row read.
        val payload = notification.rawPayload ?: return

        // 🔥 Try multiple possible keys
        val destination = payload.getFirstNonBlankString("screen", "SCREEN")

        val isSubscriptionActivated = payload
            .getFirstNonBlankString("event", "EVENT") == "subscription_activated"

        // ✅ Emit via SharedFlow
        viewModelScope.launch {
            navigateToRouteAction(destination, isSubscriptionActivated, notification, this@NotificationViewModel, payload)
        }
    }

    fun retry() {
        currentPage = 0
        isFetchingPage = false

        _uiState.update {
            it.copy(
                isLoading = true,
                hasMorePages = true,
                error = null
            )
        }

        // The refresh runs in applicationScope, so it continues even if this screen is cleared.
        // Its results arrive through the notifications collector in init, which clears isLoading.
        val repo = repository as NotificationRepositoryImpl
        repo.applicationScope.launch {
            repo.refresh()
        }
    }

    fun setFilter(category: NotificationCategory?) {
        _uiState.update {
            it.copy(selectedFilter = category)
        }
    }

    fun start() {
        // A second start while polling is active is ignored, so at most one polling job runs.
        if (pollJob?.isActive == true) return
        pollJob = viewModelScope.launch {
            repository.pollNotifications()
        }
    }

    fun stop() {
        pollJob?.cancel()
        pollJob = null
    }
}
