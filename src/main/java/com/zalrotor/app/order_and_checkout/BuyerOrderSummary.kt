package com.zalrotor.app.order_and_checkout

import kotlinx.serialization.Serializable

/**
 * Defaults let payloads leave out the image, tracking events, pickup code and delivery OTP.
 */
@Serializable
data class BuyerOrderSummary(
    val orderId: String,
    val orderDate: String,
    val orderStatus: String,
    // The ordered product, which a delivered order's Write Review opens (as the order_checkout_tracking copy has it).
    val productId: String? = null,
    val totalAmount: Double,
    val productName: String,
    val productImageUrl: String? = null,
    val quantity: Int,
    val trackingEvents: List<OrderTrackingEvent> = emptyList(),
    val pickupCode: String? = null,
    val deliveryOtp: String? = null
)
