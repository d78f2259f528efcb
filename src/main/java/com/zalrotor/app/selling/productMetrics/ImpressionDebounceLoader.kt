package com.zalrotor.app.selling.productMetrics

import android.util.Log
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Manages the debounced flush of impressions and loading of configured debounce intervals.
 */
class ImpressionDebounceLoader(
    private val variant: Int,
    private val tracker: ImpressionTrackerImpl,
) {
    suspend fun run() {
        // Any variant other than 0 debounces and flushes.
        when (variant) {
            0 -> loadDebounce()
            else -> debounceAndFlush()
        }
    }

    /**
     * Loads the debounce interval from the Supabase app_configurations table.
     * Single-purpose: queries the metrics_sync_intervals row and caches the value.
     */
    private suspend fun loadDebounce() {
        try {
            val row = tracker.supabase.postgrest
                .from("app_configurations")
                .select {
                    filter { eq("key", "metrics_sync_intervals") }
                }
                .decodeList<JsonObject>()
                .firstOrNull()

            // jsonObject throws if "value" is not a JSON object; the catch below absorbs that too.
            val value = row?.get("value")?.jsonObject

            tracker.flushDelayMillis = value
                ?.get("impression_debounce_ms")
                ?.jsonPrimitive
                ?.longOrNull
                ?: 2500L // fallback to default if config missing
        } catch (e: Exception) {
            // The catch leaves flushDelayMillis untouched, so a failed query keeps whatever
            // interval it already held.
            Log.w("ImpressionTracker", "Failed to load metrics debounce, using default 2.5s", e)
        }
    }

    /**
     * Sleeps for the cached debounce window then flushes the batch.
     * Single-purpose: apply the configured delay then send.
     */
    private suspend fun debounceAndFlush() {
        // A zero or negative interval makes delay return at once, so the flush runs without
        // waiting.
        delay(tracker.flushDelayMillis)
        tracker.flush()
    }

}
