package com.zalrotor.app.order_and_checkout

import com.zalrotor.app.database.data_classes.Product
import kotlinx.coroutines.flow.StateFlow

interface CartRepository {
    /**
     * Observers get every cart change through this flow, which always holds a current state.
     */
    val cartState: StateFlow<CartState>
    fun addItem(product: Product)
    fun removeItem(productId: String)
    fun clearCart()

    /** Replaces the cart with a single product for immediate checkout. */
    fun checkoutSingleItem(product: Product)
}
