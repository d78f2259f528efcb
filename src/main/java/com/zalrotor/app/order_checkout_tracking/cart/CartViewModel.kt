package com.zalrotor.app.order_checkout_tracking.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.order_and_checkout.CartRepository
import com.zalrotor.app.order_and_checkout.CartRepositoryImpl
import com.zalrotor.app.order_and_checkout.CartState
import com.zalrotor.app.order_checkout_tracking.data.MultiCartState
import com.zalrotor.app.order_and_checkout.OrderItemRequest
import com.zalrotor.app.order_checkout_tracking.data.SellerCart
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Exposes the repository's cart, which holds one seller's items, as the per-seller overview the
 * cart screen groups by: keyed by seller ID, with items keyed by product ID.
 */
@HiltViewModel
class CartViewModel @Inject constructor(
    private val cartRepository: CartRepository
) : ViewModel() {

    /** Full multi-store overview. */
    val multiCartState: StateFlow<MultiCartState> = cartRepository.cartState
        .map { state -> MultiCartState(state.sellerId?.takeIf { state.items.isNotEmpty() }?.let { mapOf(it to SellerCart(sellerId = it, items = state.items)) } ?: emptyMap()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MultiCartState())

    fun addItem(product: Product) = cartRepository.addItem(product)

    fun removeItem(productId: String, sellerId: String) =
        cartRepository.removeItem(productId)

    fun incrementItem(productId: String, sellerId: String) {
        // Only an item already in this seller's cart can be incremented; otherwise the call
        // returns without changing anything.
        val existing = multiCartState.value.cartForSeller(sellerId)?.items?.get(productId) ?: return
        // A Product is rebuilt from the stored cart item so the same add path used for new
        // products applies. Fields the item does not hold are passed as fixed literals.
        cartRepository.addItem(
            Product(
                id                  = existing.productId,
                sellerId            = sellerId,
                "public",
                null,
                title               = existing.productName,
                null,
                price               = existing.unitPrice,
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
                profileImageUrl     = existing.productImageUrl,
                availableDeliveryKeys = existing.availableDeliveryKeys,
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
    fun clearSellerCart(sellerId: String) { cartRepository.clearCart() }

    /** Clears the carts of all sellers. */
    fun clearAllCarts() { cartRepository.clearCart() }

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
            if (state.sellerId != sellerId) return@update state
            // A null from transform (product not in this cart) keeps the state unchanged.
            val newItems = transform(state.items) ?: return@update state
            // An emptied map deletes the seller's cart, so removing the last item also removes
            // that seller from the overview.
            if (newItems.isEmpty()) {
                CartState()
            } else {
                state.copy(items = newItems)
            }
        }
    }
}
