/*
 * One order line item whose product, quantity and price fields serialize, while delivery and
 * payment details stay local.
 */
package com.zalrotor.app.order_checkout_tracking.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoded items take the transient defaults: pickup_point delivery only, upfront payment accepted,
 * COD refused.
 */
@Serializable
data class OrderItemRequest(
    val productId: String,
    val quantity: Int,
    val unitPrice: Double?,
    val productName: String = "Loading...",
    val productImageUrl: String? = null,
    // Local-only fields, never serialized
    @Transient val productArea: String = "",
    @Transient val availableDeliveryKeys: List<String> = listOf("pickup_point"),
    @Transient val sellerDeliveryFee: Double? = null,
    @Transient val sellerAcceptsCod: Boolean = false,
    @Transient val sellerAcceptsUpfront: Boolean = true
)
