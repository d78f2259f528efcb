/*
 * Describes one buyer's order as a serializable record with its status, payment, amount, product,
 * tracking events and pickup or delivery codes.
 */
package com.zalrotor.app.order_checkout_tracking.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from decoded input, but those without defaults, such as
 * orderId, totalAmount or quantity, must be present or decoding fails.
 */
@Serializable
data class BuyerOrderSummary(
    val orderId: String,
    val orderDate: String,
    val orderStatus: String,
    @SerialName("productId")
    val productId: String? = null,
    val paymentStatus: String? = null,
    val totalAmount: Double,
    val productName: String,
    val productImageUrl: String? = null,
    val quantity: Int,
    val trackingEvents: List<OrderTrackingEvent> = emptyList(),
    val pickupCode: String? = null,
    val deliveryOtp: String? = null
)
