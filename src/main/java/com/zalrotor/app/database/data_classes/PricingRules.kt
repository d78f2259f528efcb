/*
 * Serializable pricing limits: every field, including step and the price_required flag, is
 * required and has no default.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PricingRules(
    @SerialName("min_price") val minPrice: Double,
    @SerialName("max_price") val maxPrice: Double,
    val step: Double,
    @SerialName("price_required") val priceRequired: Boolean
)
