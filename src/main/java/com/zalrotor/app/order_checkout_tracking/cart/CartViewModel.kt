package com.zalrotor.app.order_checkout_tracking.cart

import androidx.lifecycle.ViewModel
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.order_checkout_tracking.data.CartRepository
import com.zalrotor.app.order_checkout_tracking.data.CartRepositoryImpl
import com.zalrotor.app.order_checkout_tracking.data.MultiCartState
import com.zalrotor.app.order_checkout_tracking.data.OrderItemRequest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Exposes the repository's per-seller carts, keyed by seller ID, with items keyed by product ID.
 */
class CartViewModel(
    private val cartRepository: CartRepository
) : ViewModel() {

    /** Full multi-store overview. */
    val multiCartState: StateFlow<MultiCartState> = cartRepository.multiCartState

    fun addItem(product: Product) = cartRepository.addProduct(product)

    fun removeItem(productId: String, sellerId: String) =
        cartRepository.removeProduct(productId, sellerId)

    fun incrementItem(productId: String, sellerId: String) {
        // Only an item already in this seller's cart can be incremented; otherwise the call
        // returns without changing anything.
        val existing = multiCartState.value.cartForSeller(sellerId)?.items?.get(productId) ?: return
        // A Product is rebuilt from the stored cart item so the same add path used for new
        // products applies. Fields the item does not hold are passed as fixed literals.
        cartRepository.addProduct(
            Product(
                id                  = existing.productId,
                sellerId            = sellerId,
                "public",
                null,
                name                = existing.productName,
                null,
                basePrice           = existing.unitPrice,
                0,
                null,
                area                = existing.productArea,
                0L,
                null,
                null,
                null,
                null,
                null,
                false,
                imageUrl            = existing.productImageUrl,
                availableDelivery   = existing.availableDeliveryKeys,
                sellerDeliveryFee   = existing.sellerDeliveryFee,
                sellerAcceptsCod    = existing.sellerAcceptsCod,
                sellerAcceptsUpfront= existing.sellerAcceptsUpfront,
                0L,
                0L,
                0,
                null,
                null,
                "active",
                null,
                null,
                null,
                false
            )
        )
    }

    fun decrementItem(productId: String, sellerId: String) {
        updateSellerCartItems(sellerId) { items ->
            val qty = items[productId]?.quantity ?: return@updateSellerCartItems null
            // A quantity of 1 or less removes the entry instead of leaving it at 0. For example, 3
            // becomes 2, but 1 drops the product.
            if (qty <= 1) items - productId
            else items + (productId to items[productId]!!.copy(quantity = qty - 1))
        }
    }

    /** Clears the cart of a single seller. */
    fun clearSellerCart(sellerId: String) { cartRepository.clearSellerCart(sellerId) }

    /** Clears the carts of all sellers. */
    fun clearAllCarts() { cartRepository.clearAll() }

    /** Stash the seller to checkout. */
    fun prepareCheckout(sellerId: String) {
        (cartRepository as CartRepositoryImpl).checkoutState.value = sellerId
    }

    // ── Private helpers ────────────────────────────────────────────────────────

    /**
     * Applies [transform] to the items of the seller's cart; a null result leaves the state unchanged,
     * an empty result removes the seller's cart.
     */
    private fun updateSellerCartItems(
        sellerId: String,
        transform: (Map<String, OrderItemRequest>) -> Map<String, OrderItemRequest>?
    ) {
        (cartRepository as CartRepositoryImpl).mutableCartState.update { state ->
            val cart    = state.sellerCarts[sellerId] ?: return@update state
            // A null from transform (product not in this cart) keeps the state unchanged. The
            // state is persisted afterwards either way.
            val newItems = transform(cart.items) ?: return@update state
            // An emptied map deletes the seller's cart, so removing the last item also removes
            // that seller from the overview.
            if (newItems.isEmpty()) {
                state.copy(sellerCarts = state.sellerCarts - sellerId)
            } else {
                state.copy(
                    sellerCarts = state.sellerCarts + (sellerId to cart.copy(items = newItems))
                )
            }
        }
        (cartRepository as CartRepositoryImpl).persist()
    }
}
