/*
 * Extends the product metrics repository with a call that passes product ids to the
 * increment_daily_metrics remote function on the IO dispatcher and returns the outcome as a
 * Result.
 */
package com.zalrotor.app.selling.productMetrics

import android.util.Log
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductMetricsRepositoryImpl.incrementDailyMetrics(
    productIds: List<String>
): Result<Unit> = withContext(Dispatchers.IO) {
    // An empty list skips the network call and counts as success.
    if (productIds.isEmpty()) {
        return@withContext Result.success(Unit)
    }
    try {
        client.postgrest.rpc(
            "increment_daily_metrics",
            ProductMetricsRepositoryImpl.IncrementMetricsParams(productIds),
        )
        Result.success(Unit)
    } catch (e: Exception) {
        Log.e("ProductMetricsRepository", "Failed to increment daily metrics", e)
        Result.failure(e)
    }
}
