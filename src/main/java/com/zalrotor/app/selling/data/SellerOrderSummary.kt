/*
 * Serializable record of one order as a seller sees it: status, date, total, and a single product
 * line with its quantity.
 */
package com.zalrotor.app.selling.data

import com.zalrotor.app.order_checkout_tracking.data.OrderStatus
import kotlinx.serialization.Serializable

/**
 * Buyer, phone, address and pickup code may be null, but deliveryProviderKey must always be
 * present.
 */
@Serializable
data class SellerOrderSummary(
    val orderId: String,
    val orderDate: String,
    val orderStatus: OrderStatus,
    val totalAmount: Double,
    val productName: String,
    val quantity: Long,
    val buyerName: String?,
    val buyerPhoneNumber: String?,
    val deliveryAddress: String?,
    val pickupCode: String?,
    val deliveryProviderKey: String,
)
