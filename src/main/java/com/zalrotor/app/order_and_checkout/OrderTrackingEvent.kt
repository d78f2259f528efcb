/*
 * Serializable order status entry; the description may be null and the timestamp stays a plain
 * string.
 */
package com.zalrotor.app.order_and_checkout

import kotlinx.serialization.Serializable

@Serializable
data class OrderTrackingEvent(
    val status: String,
    val description: String?,
    val eventTimestamp: String
)
