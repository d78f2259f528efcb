/*
 * Serializable pair of product id and metric name, sent as product_id and metric_type.
 */
package com.zalrotor.app.selling.productMetrics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IncrementMetricItem(
    @SerialName("product_id") val productId: String,
    @SerialName("metric_type") val metricType: String
)
