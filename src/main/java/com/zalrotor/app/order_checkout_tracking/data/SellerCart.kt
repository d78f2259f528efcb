/*
 * Serializable per-seller cart with display details, computing its item count and price total from
 * its items.
 */
package com.zalrotor.app.order_checkout_tracking.data

import com.zalrotor.app.order_and_checkout.OrderItemRequest
import kotlinx.serialization.Serializable

@Serializable
data class SellerCart(
    val sellerId: String,
    val sellerAccountId: String? = null,
    val sellerName: String = "",
    val sellerAvatarUrl: String? = null,
    val items: Map<String, OrderItemRequest> = emptyMap()
) {
    /**
     * Sums quantities, so two units of one item count as 2.
     */
    val totalItems get() = items.values.sumOf { it.quantity }

    val totalPrice get() = items.values.sumOf { (it.unitPrice ?: 0.0) * it.quantity }
}
