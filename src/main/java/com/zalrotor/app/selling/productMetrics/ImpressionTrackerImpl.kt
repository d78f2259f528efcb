/*
 * Batches product impression ids and sends them to the metrics repository as "times_seen"
 * increments. trackImpression adds ids to a synchronized set, and each new id restarts a debounce
 * job that flushes after flushDelayMillis. A separate loop also flushes every five seconds, so
 * whichever fires first sends the batch. flush takes the set's contents under its lock, so
 * repeated sightings within one window are counted once.
 */
package com.zalrotor.app.selling.productMetrics

import javax.inject.Inject

import android.util.Log

import io.github.jan.supabase.SupabaseClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Collections

class ImpressionTrackerImpl @Inject constructor(
    private val metricsRepository: ProductMetricsMarker,
    internal val supabase: SupabaseClient
) : ProductMetricsCallback {

    /**
     * Being a set, three sightings of the same id before a flush are sent as a single increment.
     */
    private val pendingProductIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /**
     * The SupervisorJob keeps a failing child coroutine from cancelling the scope's other
     * coroutines, including the periodic loop.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var flushJob: Job? = null

    // Debounce delay before pending impressions are flushed
    internal var flushDelayMillis = 2500L

    init {
        // Start the background flush loop automatically
        scope.launch {
            while (true) {
                delay(5000L) // Check every 5 seconds
                flush()
            }
        }
    }

    override fun trackImpression(productId: String) {
        // add returns false for an id that is already pending, so repeats do not push the flush
        // back.
        val added = pendingProductIds.add(productId)
        if (added) {
            // Reset the debounce timer on every new ID
            flushJob?.cancel()
            flushJob = scope.launch {
                delay(flushDelayMillis)
                flush()
            }
        }
    }

    internal suspend fun flush() {
        val currentBatch: List<String>

        // The check, copy and clear share one lock, so an id added concurrently lands in either
        // this batch or the next one.
        synchronized(pendingProductIds) {
            if (pendingProductIds.isEmpty()) return
            currentBatch = pendingProductIds.toList()
            pendingProductIds.clear()
        }

        Log.d("ImpressionTracker", "Flushing ${currentBatch.size} impressions to backend.")

        // Format for the RPC call
        val metricsList = currentBatch.map {
            IncrementMetricItem(productId = it, metricType = "times_seen")
        }

        // The ids were removed before this call, so ids tracked meanwhile go to the next batch.
        metricsRepository.incrementDailyMetrics(metricsList)
    }
}
