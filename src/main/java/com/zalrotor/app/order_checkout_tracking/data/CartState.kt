/*
 * Immutable single-cart snapshot: items keyed by string plus optional seller ids.
 */
package com.zalrotor.app.order_checkout_tracking.data

// ═══════════════════════════════════════════════════
// CART STATE
// ═══════════════════════════════════════════════════

data class CartState(
    val items: Map<String, OrderItemRequest> = emptyMap(),
    val sellerId: String? = null,
    val sellerAccountId: String? = null
) {
    /**
     * A null unitPrice counts as 0.0, so 2×3.5 plus 1×null gives 7.0.
     */
    val totalPrice get() = items.values.sumOf { (it.unitPrice ?: 0.0) * it.quantity }
}
