/*
 * Serializable order-creation payload for one seller, bundling item requests, delivery provider
 * and fee, payment method and intent, and the shipping address.
 */
package com.zalrotor.app.order_and_checkout

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderBody(
    val sellerId: String,
    val items: List<OrderItemRequest>,
    val deliveryProviderKey: String,
    val deliveryFee: Double,
    val paymentMethod: String,
    val shippingAddress: UserAddress,
    val paymentIntent: String
)
