/*
 * Holds one order line: product id, quantity, price and display fields, plus seller delivery and
 * payment options that are kept only in memory.
 */
package com.zalrotor.app.order_and_checkout

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Transient properties need defaults, so a decoded item always gets an empty area, only
 * pickup_point delivery, no seller fee and upfront payment.
 */
@Serializable
data class OrderItemRequest(
    val productId: String,
    val quantity: Int,
    val unitPrice: Double?,
    val productName: String = "Loading...",
    val productImageUrl: String? = null,

    // Di-skip saat serialization
    @Transient val productArea: String = "",
    @Transient val availableDeliveryKeys: List<String> = listOf("pickup_point"),
    @Transient val sellerDeliveryFee: Double? = null,
    @Transient val sellerAcceptsCod: Boolean = false,
    @Transient val sellerAcceptsUpfront: Boolean = true
)
