/*
 * Holds keyed cart lines; the totals are recomputed from them on each read.
 */
package com.zalrotor.app.order_and_checkout

data class CartState(
    val items: Map<String, OrderItemRequest> = emptyMap(),
    val sellerId: String? = null
) {
    val totalItems: Int
        get() = items.values.sumOf { it.quantity }

    /**
     * Null unit prices count as zero.
     */
    val totalPrice: Double
        get() = items.values.sumOf { (it.unitPrice ?: 0.0) * it.quantity }
}
