package com.zalrotor.app.order_checkout_tracking.data

import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import kotlinx.serialization.Serializable

/**
 * Property names become the JSON keys of the order request.
 */
@Serializable
internal data class CreateOrderBody(
    val sellerId: String,
    val items: List<OrderItemRequest>,
    val deliveryProviderKey: String,
    val deliveryFee: Double,
    val paymentMethod: String,
    val shippingAddress: UserAddress,
    val paymentIntent: String
)
