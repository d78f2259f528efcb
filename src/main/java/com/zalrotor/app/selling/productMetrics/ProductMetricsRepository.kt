package com.zalrotor.app.selling.productMetrics

/**
 * Every operation suspends and reports failure through Result, so callers must check the returned
 * value.
 */
interface ProductMetricsRepository {
    /**
     * Adds the given metric increments to the daily product metrics.
     *
     * @param metrics The items containing the product IDs and the metrics to add.
     * @return A Result indicating success or failure.
     */
    suspend fun incrementDailyMetrics(metrics: List<IncrementMetricItem>): Result<Unit>

    suspend fun recordProductVisit(productId: String): Result<Unit>
    suspend fun recordPhoneViewClick(productId: String): Result<Unit>
    suspend fun recordOrderCompletion(productId: String, orderTotal: Double): Result<Unit>
}
