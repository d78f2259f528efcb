/*
 * Serializable parameter body whose fields become p_product_id, p_metric_type and an optional
 * p_metadata JSON object, which defaults to null.
 */
package com.zalrotor.app.selling.productMetrics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class RecordMetricParams(
    @SerialName("p_product_id")
    val pProductId: String,
    @SerialName("p_metric_type")
    val pMetricType: String,
    @SerialName("p_metadata")
    val pMetadata: JsonObject? = null
)
