/*
 * Records product metrics through Supabase PostgREST RPCs. Single events (phone view, order) go to
 * record_metric_event. Counters (visitors, plus impression batches from the tracker) go to
 * increment_product_metrics as a list. Every method catches exceptions and returns a Result, so
 * callers decide how to handle failure. Only incrementDailyMetrics switches to the IO dispatcher.
 */
package com.zalrotor.app.selling.productMetrics

import javax.inject.Inject

import android.util.Log

import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class ProductMetricsRepositoryImpl @Inject constructor(
    private val supabase: SupabaseClient,
    private val dispatchers: DispatcherProvider
) : ProductMetricsMarker {

    /**
     * The wrapper produces the body {"p_metrics":[{"product_id":…,"metric_type":…}]}, whose key is
     * the RPC's parameter name.
     */
    @Serializable
    private data class IncrementMetricsParams(
        @SerialName("p_metrics")
        val pMetrics: List<IncrementMetricItem>
    )
    override suspend fun recordPhoneViewClick(productId: String): Result<Unit> {
        return try {
            val params = RecordMetricParams(productId, "phone_view")
            supabase.postgrest.rpc("record_metric_event", params)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("ProductMetricsRepository", "Failed to record phone view event for product $productId", e)
            Result.failure(e)
        }
    }

    override suspend fun recordOrderCompletion(productId: String, orderTotal: Double): Result<Unit> {
        // The same event RPC as a phone view, with the order total as the event's metadata.
        return try {
            // For example, an orderTotal of 49.5 is sent as the metadata object
            // {"order_total":49.5}.
            val params = RecordMetricParams(productId, "order", buildJsonObject { put("order_total", orderTotal) })
            supabase.postgrest.rpc("record_metric_event", params)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("ProductMetricsRepository", "Failed to record order for product $productId", e)
            Result.failure(e)
        }
    }

    override suspend fun recordProductVisit(productId: String): Result<Unit> {
        // A visit is a one-item batch of "visitors", so it shares the batch RPC and its dispatcher
        // switch.
        return incrementDailyMetrics(listOf(IncrementMetricItem(productId, "visitors")))
    }

    /**
     * An empty list is still sent, since there is no check for one.
     */
    override suspend fun incrementDailyMetrics(metrics: List<IncrementMetricItem>): Result<Unit> = withContext(dispatchers.io) {
        try {
            supabase.postgrest.rpc(
                function = "increment_product_metrics",
                parameters = IncrementMetricsParams(pMetrics = metrics)
            )
            Result.success(Unit)
        } catch (e: Exception) {
            println("ProductMetricsRepository: RPC call failed: ${e.message}")
            Result.failure(e)
        }
    }
}
