/*
 * Keeps an in-memory cart that holds items from one seller at a time and publishes it as a
 * StateFlow for screens to observe. Adding a product from a different seller drops the earlier
 * items, and single-item checkout replaces the whole cart. Each change goes through
 * MutableStateFlow.update, which re-runs the lambda on the latest state if another write lands
 * first, so concurrent edits are not lost.
 */
package com.zalrotor.app.order_and_checkout

import com.zalrotor.app.database.data_classes.Product
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * As a singleton, every injection point in the component shares one cart state.
 */
@Singleton
class CartRepositoryImpl @Inject constructor() : CartRepository {

    /**
     * The getter below returns this same flow, so writes through mutableCartState show up in
     * cartState.
     */
    private val _cartState = MutableStateFlow(CartState())
    override val cartState: StateFlow<CartState> = _cartState.asStateFlow()

    /** Writable cart state for the cart screen's in-place quantity changes. */
    val mutableCartState: MutableStateFlow<CartState> get() = _cartState

    /** Seller whose cart the cart screen sends to checkout. */
    val checkoutState = MutableStateFlow<String?>(null)

    override fun addItem(product: Product) {
        _cartState.update { currentState ->

            val currentItems = if (currentState.sellerId != null && currentState.sellerId != product.sellerId) {
                emptyMap()
            } else {
                currentState.items
            }

            val existingItem = currentItems[product.id]
            val updatedItems =
                if (existingItem != null) {
                    currentItems + (product.id to existingItem.copy(quantity = existingItem.quantity + 1))
                } else {
                    currentItems + (product.id to OrderItemRequest(
                        productId = product.id,
                        quantity = 1,
                        unitPrice = product.price,
                        productName = product.title,
                        productImageUrl = product.profileImageUrl,
                        productArea = product.area ?: "",
                        availableDeliveryKeys = product.availableDeliveryKeys,
                        sellerDeliveryFee = product.sellerDeliveryFee,
                        sellerAcceptsCod = product.sellerAcceptsCod,
                        sellerAcceptsUpfront = product.sellerAcceptsUpfront
                    ))
                }

            currentState.copy(items = updatedItems, sellerId = product.sellerId)
        }
    }

    override fun checkoutSingleItem(product: Product) {
        _cartState.update {
            val singleItem = OrderItemRequest(
                productId = product.id,
                quantity = 1,
                unitPrice = product.price,
                productName = product.title,
                productImageUrl = product.profileImageUrl,
                productArea = product.area ?: "",
                availableDeliveryKeys = product.availableDeliveryKeys,
                sellerDeliveryFee = product.sellerDeliveryFee,
                sellerAcceptsCod = product.sellerAcceptsCod,
                sellerAcceptsUpfront = product.sellerAcceptsUpfront
            )

            CartState(
                items = mapOf(product.id to singleItem),
                sellerId = product.sellerId,
            )
        }
    }

    override fun removeItem(productId: String) {
        // sellerId stays unchanged even when this removes the last item.
        _cartState.update { currentState ->
            val newItems = currentState.items - productId
            currentState.copy(items = newItems)
        }
    }

    override fun clearCart() {
        _cartState.value = CartState()
    }
}
