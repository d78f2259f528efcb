/*
 * Serializable pair of origin and destination area names, keyed by property name.
 */
package com.zalrotor.app.order_checkout_tracking.data

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryFeeParams(
    val originAreaName: String,
    val destinationAreaName: String
)
