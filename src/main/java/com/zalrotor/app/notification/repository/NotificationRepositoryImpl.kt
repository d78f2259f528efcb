/*
 * Holds the signed-in user's notifications in one state flow, filled from page 0 of the
 * get_my_notifications_page RPC. It exposes that flow as a plain list, a Loading/Success stream
 * and an unread count. Init starts three coroutines in the application scope: one loads sync
 * intervals from app_configurations, one syncs on each refreshTrigger emission, and one empties
 * the list on sign-out. pollNotifications syncs once at start and then on each emission of the
 * flow that PollingLoopCoroutine builds from the current intervals. Marking and deleting go
 * through RPCs on the IO dispatcher and return Result.
 */
package com.zalrotor.app.notification.repository

import android.util.Log
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.status.SessionStatus
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import com.zalrotor.app.notification.data.Notification
import com.zalrotor.app.utility_and_data.DataStream
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class NotificationRepositoryImpl @Inject constructor(
    internal val supabaseClient: SupabaseClient,
    internal val applicationScope: CoroutineScope,
) : NotificationRepository {

    private companion object {
        /**
         * Used for syncs and for markAllAsRead, where a page shorter than this is taken as the
         * last one.
         */
        const val PAGE_SIZE = 30
    }

    /**
     * Stays null until a load finds a row with a "value" entry. A load that finds no such row sets
     * it back to null. While it is null, pollNotifications does no polling beyond its one sync at
     * start.
     */
    private val _syncIntervals = MutableStateFlow<NotificationSyncIntervals?>(null)
    internal val syncIntervals: StateFlow<NotificationSyncIntervals?>
        get() = _syncIntervals

    private val intervalsEvents = MutableSharedFlow<Unit>()

    /**
     * The flow has no buffer, so an emit waits while the collector in init is still running a
     * sync. Emits made before that collector subscribes are lost.
     */
    internal val refreshTrigger = MutableSharedFlow<Unit>()

    // Null until the first sync.
    private val _notifications = MutableStateFlow<List<Notification>?>(null)

    /**
     * Emits nothing before the first successful sync. StateFlow skips equal values, so refetching
     * an unchanged list emits nothing.
     */
    override val notifications: Flow<List<Notification>> = _notifications.filterNotNull()

    /**
     * Loading shows only before the first successful sync. After sign-out this gives
     * Success(emptyList()), not Loading.
     */
    override val notificationsStream: Flow<DataStream<List<Notification>>> =
        _notifications.map { if (it == null) DataStream.Loading else DataStream.Success(it) }

    /**
     * For example, three held items of which one is read give 2.
     */
    override val unreadCountStream: Flow<Int> = notifications.map { list -> list.count { !it.isRead } }

    internal var isInForeground: Boolean = true

    init {
        // Polling stays idle until this load yields intervals.
        applicationScope.launch {
            loadIntervals()
        }
        applicationScope.launch {
            refreshTrigger.collect { syncNotifications() }
        }
        applicationScope.launch {
            // Signed out, the list held goes (empty, not null, so the unread badge reads none for the next account).
            supabaseClient.auth.sessionStatus.map { it is SessionStatus.Authenticated }.distinctUntilChanged().collect { signedIn ->
                if (!signedIn && _notifications.value != null) _notifications.value = emptyList()
            }
        }
    }

    // A page that fails to load reads as no more pages.
    override suspend fun getNotifications(page: Int, pageSize: Int): List<Notification> = fetchPage(page, pageSize) ?: emptyList()

    /**
     * Returns null on failure so that callers can tell a failed page from an empty one. For
     * example, page 2 with size 30 asks for rows from offset 60.
     */
    private suspend fun fetchPage(page: Int, pageSize: Int): List<Notification>? =
        withContext(Dispatchers.IO) {
            try {
                supabaseClient.postgrest.rpc(
                    "get_my_notifications_page",
                    GetNotificationsPageParams(pageSize, page * pageSize),
                ).decodeList<Notification>()
            } catch (error: Exception) {
                // Rethrown so that cancelling the caller stops it rather than reading as a failed
                // page.
                if (error is CancellationException) throw error
                Log.e("NotifRepo", "Page load error", error)
                null
            }
        }

    // A failed fetch keeps the list held (and its unread count).
    internal suspend fun syncNotifications() {
        fetchPage(0, PAGE_SIZE)?.let { _notifications.value = it }
    }

    suspend fun refresh() {
        syncNotifications()
    }

    override fun refreshNotifications() {
        applicationScope.launch(block = LoadIntervalsCoroutine(1, this))
    }

    override fun refreshUnreadCount() {
        applicationScope.launch(block = LoadIntervalsCoroutine(2, this))
    }

    /**
     * Suspends until the caller is cancelled, since the intervals StateFlow never completes. Each
     * new non-null intervals value cancels the running inner flow and starts a fresh one. Syncs
     * run one at a time in this coroutine.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun pollNotifications() {
        _syncIntervals.filterNotNull()
            .flatMapLatest { flow(PollingLoopCoroutine(this, it)) }
            .onStart { emit(Unit) }
            .collect { syncNotifications() }
    }

    /**
     * Reads pages from offset 0 until one comes back shorter than PAGE_SIZE. For example, 30, 30
     * and then 12 items means three pages, and a count that is an exact multiple of 30 costs one
     * extra empty page. A failed page fails the whole call before anything is marked.
     */
    override suspend fun markAllAsRead(): Result<Unit> {
        val unreadIds = mutableListOf<Long>()
        var page = 0
        while (true) {
            val items = fetchPage(page, PAGE_SIZE)
                ?: return Result.failure(IllegalStateException("Failed to load notifications"))
            unreadIds += items.filter { !it.isRead }.map { it.id }
            if (items.size < PAGE_SIZE) break
            page++
        }
        // With nothing unread, it succeeds without an RPC or a resync.
        if (unreadIds.isEmpty()) return Result.success(Unit)
        return markAsRead(unreadIds).onSuccess { syncNotifications() }
    }

    /**
     * A failed query keeps the previous intervals, so any polling that is running goes on
     * unchanged.
     */
    suspend fun loadIntervals() {
        try {
            val response = supabaseClient.postgrest.from("app_configurations")
                .select {
                    filter { eq("key", "notification_sync_intervals") }
                }

            applyIntervals(response.decodeList<JsonObject>().firstOrNull())
        } catch (e: Exception) {
            Log.w("NotifRepo", "Failed to reload notification intervals; keeping previous polling config", e)
        }
    }

    // A missing row or "value" entry clears the intervals.
    internal fun applyIntervals(config: JsonObject?) {
        // A malformed value throws here. When called from loadIntervals, that error is caught and
        // the old intervals are kept.
        val intervals = config?.get("value")?.let {
            Json.decodeFromJsonElement(NotificationSyncIntervals.serializer(), it)
        }
        // A value equal to the current one emits nothing, so the polling flow is not restarted.
        _syncIntervals.value = intervals
        Log.d("NotifRepo", "Loaded notification intervals: $intervals")
    }

    /**
     * Errors come back as Result.failure instead of being thrown. The held list is not changed, so
     * it keeps the item until the next sync.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("deleteNotification")
    override suspend fun deleteNotification(notificationId: Long): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                supabaseClient.postgrest.rpc(
                    function = "delete_notification",
                    parameters = DeleteNotificationParams(
                        pNotificationId = notificationId,
                    ),
                )
                Unit
            }
        }

    /**
     * Only markAllAsRead resyncs after this; a direct caller sees the old read flags until the
     * next sync.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("markAsRead")
    override suspend fun markAsRead(notificationIds: List<Long>): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                supabaseClient.postgrest.rpc(
                    function = "mark_notifications_read",
                    parameters = MarkAsReadParams(
                        pNotificationIds = notificationIds,
                    ),
                )
                Unit
            }
        }

    fun setAppInForeground(isForeground: Boolean) {
        this.isInForeground = isForeground
        Log.d("NotifRepo", "App Foreground state updated: $isForeground")
        // Only the move to the foreground reloads intervals, and that reload is launched without
        // waiting for it.
        if (isForeground) {
            applicationScope.launch(Dispatchers.IO) {
                intervalsEvents.emit(Unit)
            }
            applicationScope.launch {
                loadIntervals()
            }
        }
    }
}
