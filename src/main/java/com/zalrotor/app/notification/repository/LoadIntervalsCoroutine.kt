/*
 * Runs one of three repository steps chosen by variant. Variant 0 reads the
 * notification_sync_intervals row from app_configurations and passes it to applyIntervals. Variant
 * 1 emits on refreshTrigger, and any other variant calls syncNotifications.
 */
package com.zalrotor.app.notification.repository

import android.util.Log
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

class LoadIntervalsCoroutine(
  private val variant: Int,
  private val repository: NotificationRepositoryImpl,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (variant) {
      0 -> try {
        val configs =
          repository.supabaseClient.postgrest
            .from("app_configurations")
            .select { filter { eq("key", "notification_sync_intervals") } }
            .decodeList<JsonObject>()
        // When no row matches, null is passed to applyIntervals.
        repository.applyIntervals(configs.firstOrNull())
      } catch (e: Exception) {
        Log.w(
          "NotifRepo",
          "Failed to load notification intervals; periodic notification polling disabled until config is available",
          e,
        )
      }
      1 -> repository.refreshTrigger.emit(Unit)
      else -> repository.syncNotifications()
    }
  }
}
