/*
 * Holds one decoded tracking entry. Its status is a plain string, and its description may be null.
 */
package com.zalrotor.app.order_checkout_tracking.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderTrackingEvent(
    val status: String,
    val description: String?,
    @SerialName("eventTimestamp")
    val eventTimestamp: String
)
