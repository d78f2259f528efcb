/*
 * Keeps a shopping cart split into one cart per seller, held in a StateFlow and stored as JSON
 * through the data store. On construction a coroutine loads any saved JSON and replaces the empty
 * starting state. Each mutating method changes the state through update and then persists it with
 * saveCart, which encodes the current state in the application scope. The selected seller id and
 * the cart state together drive cartSummary, whose total covers only the selected seller's cart.
 */
package com.zalrotor.app.order_checkout_tracking.data

import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.database.data_classes.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CartRepositoryImpl(
    internal val dataStore: ZalrotorDataStore,
    private val applicationScope: CoroutineScope
) : OrderDataMarker {

    /**
     * Holds all cart data; every mutation goes through it, and outside readers get the read-only
     * view below.
     */
    internal val cartState = MutableStateFlow(MultiCartState())
    override val cartStateFlow: StateFlow<MultiCartState> = cartState.asStateFlow()

    /**
     * Chooses which seller cart cartSummary reports; replaceSellerCart sets it, while
     * removeSellerCart and clearCart reset it to null.
     */
    override val selectedSellerId: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Recomputed whenever either flow emits and started eagerly, so it starts as null. If seller
     * "s1" is selected but has no cart, totalAmount is 0.0 and activeSellerCart is null, while the
     * counts still cover every seller.
     */
    override val cartSummary = combine(
        cartState,
        selectedSellerId
    ){ state, selectedSellerId ->
        val activeCart = selectedSellerId?.let{ sellerId ->
            state.sellerCarts[sellerId]
        }

        CartSummary(
            totalAmount = activeCart?.subtotal ?: 0.0,
            uniqueItemsCount = state.uniqueItemsCount,
            activeSellerCart = activeCart,
            sellersCount = state.sellersCount
        )
    }.stateIn(
        applicationScope,
        SharingStarted.Eagerly,
        null
    )

    /**
     * Reads only the first stored value, and an empty store keeps the empty state. The load
     * replaces the whole state, so a mutation made before it finishes is overwritten, and a
     * decoding error is rethrown inside the application scope.
     */
    init {
        applicationScope.launch{
            try{
                dataStore.cartItemsKey.firstOrNull()?.let { data ->
                    val multiCartState = Json.decodeFromString<MultiCartState>(data)

                    cartState.update { multiCartState }
                }
            }catch(e: Exception){
                throw e
            }
        }
    }

    override fun removeItem(
        itemId: String,
        sellerId: String) {

        // An unknown seller leaves the state unchanged, but saveCart still runs.
        cartState.update{current ->
            val sellerCart = current.sellerCarts[sellerId] ?: return@update current
            val updatedItems = sellerCart.items - itemId

            // Removing a seller's last item drops that seller's cart rather than keeping an empty
            // one.
            val updatedSellerCarts = if(updatedItems.isEmpty()){
                current.sellerCarts - sellerId
            }else{
                current.sellerCarts + (sellerId to sellerCart.copy(items = updatedItems))
            }
            current.copy(sellerCarts = updatedSellerCarts)

        }
        saveCart()
    }

    /**
     * The first product from a seller creates that seller's cart, with businessName taken from the
     * seller account id and then the seller id. Adding the same product id twice gives one entry
     * with quantity 2.
     */
    override fun addProduct(product: Product) {

        cartState.update{ current ->
            val sellerCart = current.sellerCarts[product.sellerId] ?: SellerCart(
                sellerId = product.sellerId,
                businessAccountId = product.sellerAccountId,
                businessName = product.sellerAccountId ?: product.sellerId
            )

            val existingItem = sellerCart.items[product.id]
            val updatedItems = if (existingItem != null){
                sellerCart.items + (product.id to existingItem.copy(quantity = existingItem.quantity + 1))
            }else {
                val newItem = OrderItemRequest(
                    sellerId = product.id,
                    quantity = 1,
                    price = product.price,
                    productName = product.title,
                    productImageUrl = product.profileImageUrl,
                    sellerArea = product.area ?: "",
                    sellerDeliveryOptions = product.availableDeliveryKeys,
                    sellerDeliveryFee = product.sellerDeliveryFee,
                    sellerAcceptsCOD = product.sellerAcceptsCod,
                    sellerAcceptsUpfront = product.sellerAcceptsUpfront
                )
                sellerCart.items + (product.id to newItem)
            }
            val updatedSellerCart = sellerCart.copy(items = updatedItems)
            val updatedSellerCarts = current.sellerCarts + (product.sellerId to updatedSellerCart)
            current.copy(sellerCarts = updatedSellerCarts)
        }

        saveCart()

    }

    /**
     * Discards that seller's earlier items, leaving one item with quantity 1, and selects that
     * seller; other sellers' carts are kept.
     */
    override fun replaceSellerCart(product: Product) {
        val sellerCart = SellerCart(
            sellerId = product.sellerId,
            businessAccountId = product.sellerAccountId,
            items = mapOf( product.id to OrderItemRequest(
                sellerId = product.id,
                quantity = 1,
                price = product.price,
                productName = product.title,
                productImageUrl = product.profileImageUrl,
                sellerArea = product.area ?: "",
                sellerDeliveryOptions = product.availableDeliveryKeys,
                sellerDeliveryFee = product.sellerDeliveryFee,
                sellerAcceptsCOD = product.sellerAcceptsCod,
                sellerAcceptsUpfront = product.sellerAcceptsUpfront
            ))
        )
        cartState.update{ current ->
            val updatedSellerCarts = current.sellerCarts + (product.sellerId to sellerCart)
            current.copy(sellerCarts = updatedSellerCarts)
        }
        selectedSellerId.value = product.sellerId

        saveCart()

    }

    override fun removeSellerCart(sellerId: String) {

        cartState.update{current ->
            val updatedSellerCarts = current.sellerCarts - sellerId
            current.copy(sellerCarts = updatedSellerCarts)
        }

        // The selection is cleared even when a different seller was selected.
        selectedSellerId.value = null

        saveCart()

    }

    override fun saveCart() {
        // The state is read when the coroutine runs, not when saveCart is called, so each save
        // writes the latest state.
        applicationScope.launch{
            val multiCartState = cartState.value
            val data = Json.encodeToString(multiCartState)

            dataStore.saveCartItems(data)
        }
    }

    override fun clearCart() {
        val clearedCartState = MultiCartState()
        // Assigned directly rather than through update, which drops every seller at once, and the
        // empty state is written without going through saveCart.
        cartState.value = clearedCartState
        selectedSellerId.value = null
        applicationScope.launch{
            dataStore.saveCartItems(Json.encodeToString(clearedCartState))
        }
    }
}
