/*
 * Holds one order as an immutable record that kotlinx.serialization converts to and from JSON,
 * with snake_case keys mapped onto camelCase properties through @SerialName.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Order(
    val id: String,
    @SerialName("buyer_id")
    val buyerId: String,
    @SerialName("seller_id")
    val sellerId: String,
    @SerialName("total_amount")
    val totalAmount: Double,
    @SerialName("delivery_fee")
    val deliveryFee: Double?,
    @SerialName("delivery_method")
    val deliveryMethod: String,
    @SerialName("payment_method")
    val paymentMethod: String?,
    val status: OrderStatus = OrderStatus.PENDING_PAYMENT,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    @SerialName("shipping_address")
    val shippingAddress: Map<String, String>?,
    @SerialName("seller_pays_delivery")
    val sellerPaysDelivery: Boolean = false,
    @SerialName("estimated_delivery_date")
    val estimatedDeliveryDate: String?,
    @SerialName("actual_delivery_date")
    val actualDeliveryDate: String?,
    @SerialName("tracking_id")
    val trackingId: String?,
    @SerialName("fee_negotiation_status")
    val feeNegotiationStatus: String = "pending"
)
