package com.zalrotor.app.notification.repository

import android.util.Log
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Sync intervals are fetched at construction and again on every switch to foreground.
 */
class NotificationRepositoryImpl(
    private val supabaseClient: SupabaseClient,
    private val applicationScope: CoroutineScope,
) : NotificationRepository {

    /**
     * Null until a load succeeds, or after a load finds no row or value.
     */
    private val _syncIntervals = MutableStateFlow<NotificationSyncIntervals?>(null)
    val syncIntervals: StateFlow<NotificationSyncIntervals?>
        get() = _syncIntervals

    private val intervalsEvents = MutableSharedFlow<Unit>()

    private var isForeground: Boolean = true

    init {
        applicationScope.launch {
            loadIntervals()
        }
    }

    private suspend fun loadIntervals() {
        try {
            val response = supabaseClient.postgrest.from("app_configurations")
                .select {
                    filter { eq("key", "notification_sync_intervals") }
                }

            // Only the first matching row is used; a decode error in applyIntervals is caught
            // below too.
            applyIntervals(response.decodeList<JsonObject>().firstOrNull())
        } catch (e: Exception) {
            Log.w("NotifRepo", "Failed to reload notification intervals; keeping previous polling config", e)
        }
    }

    // A missing row or "value" entry clears the intervals.
    private fun applyIntervals(config: JsonObject?) {
        val intervals = config?.get("value")?.let {
            Json.decodeFromJsonElement(NotificationSyncIntervals.serializer(), it)
        }
        _syncIntervals.value = intervals
        Log.d("NotifRepo", "Loaded notification intervals: $intervals")
    }

    override suspend fun deleteNotification(notificationId: Long): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                supabaseClient.postgrest.rpc(
                    function = "delete_notification",
                    parameters = DeleteNotificationParams(
                        pNotificationId = notificationId,
                    ),
                )
                // The rpc result is discarded; success just means no exception was thrown.
                Unit
            }
        }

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

    override fun onForegroundChanged(isForeground: Boolean) {
        this.isForeground = isForeground
        Log.d("NotifRepo", "App Foreground state updated: $isForeground")
        // Going to background only records the flag; nothing is reloaded.
        if (isForeground) {
            // Emit on an unbuffered shared flow suspends until subscribers take it, so it runs in
            // its own coroutine.
            applicationScope.launch(Dispatchers.IO) {
                intervalsEvents.emit(Unit)
            }
            applicationScope.launch {
                loadIntervals()
            }
        }
    }
}
