/*
 * Holds carts keyed by seller id, empty by default, with computed counts.
 */
package com.zalrotor.app.order_checkout_tracking.data

import kotlinx.serialization.Serializable

@Serializable
data class MultiCartState(

    val sellerCarts: Map<String, SellerCart> = emptyMap()
) {
    val sellerCount: Int
        get() = sellerCarts.size

    /**
     * Recomputed on each read; an empty map gives zero.
     */
    val totalItemCount: Int
        get() = sellerCarts.values.sumOf { it.totalItems }

    fun cartForSeller(sellerId: String): SellerCart? = sellerCarts[sellerId]
}
