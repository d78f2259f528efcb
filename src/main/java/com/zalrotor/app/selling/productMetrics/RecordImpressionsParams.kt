/*
 * Serializable payload that encodes a single product ID list under the property name
 * p_product_ids.
 */
package com.zalrotor.app.selling.productMetrics

import kotlinx.serialization.Serializable

@Serializable
private data class RecordImpressionsParams(
    val p_product_ids: List<String>
)
