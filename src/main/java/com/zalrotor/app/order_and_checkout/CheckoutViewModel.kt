/*
 * Drives a checkout screen by keeping one CheckoutUiState in a StateFlow, which every handler
 * changes through copy inside update. On creation it loads the user's addresses and starts a
 * collector that joins the cart state with the selected address. Each time either changes, the
 * collector resets the payment intent and refetches delivery providers and fees for the first cart
 * item. UI callbacks change selections and dialog flags. onConfirmOrderAndPay checks the snapshot,
 * creates the order and clears the cart, then starts the M-Pesa payment in the background,
 * reporting any failure through orderError.
 */
package com.zalrotor.app.order_and_checkout

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.payment.data.repository.PaymentRepository
import com.zalrotor.app.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class CheckoutViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val orderRepository: OrderRepository,
    private val paymentRepository: PaymentRepository,
    private val deliveryRepository: DeliveryRepository,
    private val userRepository: UserRepository
) : ViewModel(), CheckoutViewModelContract {

    private val TAG = "CheckoutViewModel"

    /**
     * Every write goes through update, which retries its lambda until it applies, so concurrent
     * coroutines here do not overwrite each other's changes.
     */
    private val _uiState = MutableStateFlow(CheckoutUiState())
    override val uiState: StateFlow<CheckoutUiState> = _uiState.asStateFlow()

    /**
     * Both calls only launch coroutines, so the collector first sees a null address and runs again
     * once the addresses load and selectedAddress is set.
     */
    init {
        loadInitialData()
        observeDependenciesAndFetchOptions()
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            refreshAddresses()
        }
    }

    private fun observeDependenciesAndFetchOptions() {
        viewModelScope.launch {
            // combine waits for both flows to emit before its first pair. distinctUntilChanged
            // lets only real address changes through; without it, every state update made inside
            // this collector would emit again and re-run the fetch in a loop.
            cartRepository.cartState
                .combine(_uiState.map { it.selectedAddress }.distinctUntilChanged()) { cartState, selectedAddress ->
                    Pair(cartState, selectedAddress)
                }
                .collect { (cartState, selectedAddress) ->
                    Log.d(TAG, "🔄 Dependencies updated. Cart has items: ${!cartState.items.isEmpty()}, Address exists: ${selectedAddress != null}")

                    // items is a map, so the first value depends on the map's iteration order;
                    // only that item drives the intent and delivery lookup.
                    val firstItem = cartState.items.values.firstOrNull()

                    // An item with sellerAcceptsUpfront true gives FULL_PAYMENT; false, null, or
                    // an empty cart gives COMMITMENT_FEE.
                    val defaultIntent = if (firstItem?.sellerAcceptsUpfront == true) PaymentIntent.FULL_PAYMENT else PaymentIntent.COMMITMENT_FEE

                    _uiState.update { currentState ->
                        if (cartState.items.isNotEmpty()) {
                            // Each cart or address change replaces any intent the user picked
                            // earlier through onPaymentIntentSelected.
                            currentState.copy(
                                cartState = cartState,
                                // Set the default intent based on the seller's policy
                                selectedPaymentIntent = defaultIntent
                            )
                        } else {
                            // An empty cart leaves the intent as it was and clears the delivery
                            // options.
                            currentState.copy(
                                cartState = cartState,
                                deliveryOptions = emptyList()
                            )
                        }
                    }

                    // The fetch is suspended inside collect, so later cart or address changes are
                    // handled only after it returns.
                    if (firstItem != null && selectedAddress != null) {
                        Log.d(TAG, "✅ Dependencies met. Proceeding to fetch delivery options.")
                        fetchAndCalculateDeliveryOptions(firstItem.availableDeliveryKeys, firstItem.productArea, selectedAddress.area, firstItem.sellerDeliveryFee)
                    } else if (cartState.items.isEmpty()) {
                        _uiState.update { it.copy(deliveryOptions = emptyList()) }
                    }
                }
        }
    }

    /**
     * The primary address is taken if one exists, otherwise the first address; an empty list sets
     * selectedAddress to null. A successful refresh replaces the user's current selection, while a
     * failure is only logged.
     */
    override fun refreshAddresses() {
        viewModelScope.launch {
            userRepository.getUserAddresses()
                .onSuccess { addresses ->
                    val primaryAddress = addresses.find { it.isPrimary } ?: addresses.firstOrNull()
                    _uiState.update { it.copy(selectedAddress = primaryAddress, availableAddresses = addresses) }
                }
                .onFailure { error ->
                    Log.e(TAG, "Failed to fetch user addresses", error)
                }
        }
    }

    /**
     * Options are published twice: first as loading placeholders, then with fees filled in, so the
     * screen can show providers before their fees arrive.
     */
    private suspend fun fetchAndCalculateDeliveryOptions(
        availableKeys: List<String>,
        originArea: String,
        destinationArea: String,
        sellerFee: Double?
    ) {
        // Keys equal to pickup_point are never requested from the repository; if no other keys
        // remain, the options are cleared.
        val deliveryKeysToFind = availableKeys.filter { it != "pickup_point" }

        if (deliveryKeysToFind.isEmpty()) {
            _uiState.update { it.copy(deliveryOptions = emptyList()) }
            return
        }

        // There is no failure branch, so if the provider lookup fails, the state keeps its earlier
        // options and selection.
        deliveryRepository.getAvailableProviders(deliveryKeysToFind)
            .onSuccess { providers ->
                val uniqueProviders = providers.distinctBy { it.providerKey }
                // For example, providers seller_delivery, zalrotor_delivery and seller_delivery
                // give two options, both with isLoading set and fee null.
                val baseOptions = uniqueProviders.map { DeliveryOption(provider = it, fee = null, isLoading = true) }
                _uiState.update { it.copy(deliveryOptions = baseOptions) }

                // Fees are worked out one provider at a time, because the zalrotor_delivery call
                // suspends inside this map.
                val calculatedOptions = baseOptions.map { option ->
                    when (option.provider.providerKey) {
                        "seller_delivery" -> {
                            option.copy(fee = sellerFee, isLoading = false)
                        }
                        "zalrotor_delivery" -> {
                            // If getDeliveryFee fails, the option still stops loading but keeps a
                            // null fee.
                            var calculatedFee: Double? = null
                            deliveryRepository.getDeliveryFee(originArea, destinationArea)
                                .onSuccess { fee -> calculatedFee = fee }
                            option.copy(fee = calculatedFee, isLoading = false)
                        }
                        "pickup_point" -> {
                            option.copy(fee = 0.0, isLoading = false)
                        }
                        else -> {
                            // Any other provider key stops loading with no fee.
                            option.copy(isLoading = false)
                        }
                    }
                }

                // The first option becomes the selection on every fetch, replacing the user's
                // choice; with no options, the key becomes an empty string.
                val defaultSelectedKey = calculatedOptions.firstOrNull()?.provider?.providerKey ?: ""
                Log.d(TAG, "🎯 Setting new default provider to: $defaultSelectedKey")

                _uiState.update {
                    it.copy(
                        deliveryOptions = calculatedOptions,
                        selectedDeliveryProviderKey = defaultSelectedKey
                    )
                }
            }
    }


    override suspend fun onSaveNewAddress(area: String, street: String?, building: String?, details: String?): Result<UserAddress> {
        // isSavingAddress is cleared after both success and failure, before the result is returned
        // to the caller.
        _uiState.update { it.copy(isSavingAddress = true) }
        val body = buildJsonObject {
            put("area", JsonPrimitive(area))
            // JsonPrimitive of a null String becomes JSON null, so missing optional fields are
            // sent as null.
            put("street", JsonPrimitive(street))
            put("building", JsonPrimitive(building))
            put("details", JsonPrimitive(details))
            // The address is marked primary only when no addresses are known in the state yet.
            put("is_primary", JsonPrimitive(_uiState.value.availableAddresses.isEmpty()))
        }
        val result = userRepository.addUserAddress(body)
        // Selecting the new address changes selectedAddress, which makes the collector refetch
        // delivery options.
        result.onSuccess { newAddress ->
            _uiState.update { currentState ->
                currentState.copy(
                    selectedAddress = newAddress,
                    availableAddresses = currentState.availableAddresses + newAddress,
                    closeAddressSheetEvent = true
                )
            }
        }
        _uiState.update { it.copy(isSavingAddress = false) }
        return result
    }

    override fun onAddressSheetClosed() {
        // Resets the one-shot flag set in onSaveNewAddress, so the close request is not acted on
        // again.
        _uiState.update { it.copy(closeAddressSheetEvent = false) }
    }

    override fun onAddressSelected(address: UserAddress) {
        // A different address re-runs the collector, which resets the payment intent and the
        // delivery selection.
        _uiState.update { it.copy(selectedAddress = address) }
    }

    override fun onRemoveItem(productId: String) {
        // The state changes only when the repository's cartState emits and the collector picks it
        // up.
        cartRepository.removeItem(productId)
    }

    override fun onDeliveryOptionSelected(providerKey: String) {
        _uiState.update { it.copy(selectedDeliveryProviderKey = providerKey) }
    }

    override fun onProceedToPayment() {
        // Clears the previous error and payment outcome so the dialog opens without stale results.
        _uiState.update {
            it.copy(
                orderError = null,
                paymentResult = null,
                showPaymentDialog = true,

            )
        }
    }


    override fun onMpesaPhoneNumberChanged(newNumber: String) {
        _uiState.update { it.copy(mpesaPhoneNumber = newNumber) }
    }

    override fun onDismissPaymentDialog() {
        _uiState.update { it.copy(showPaymentDialog = false) }
    }

    override fun onPaymentIntentSelected(intent: PaymentIntent) {
        _uiState.update { it.copy(selectedPaymentIntent = intent) }
    }

    override fun onConfirmOrderAndPay() {
        // Prevents a second submission while an order is being created; viewModelScope uses
        // Dispatchers.Main.immediate, so a call from the main thread sets the flag before this
        // function returns.
        if (_uiState.value.isProcessingOrder) return


        // Values are read once from a single snapshot, so changes made while the order request
        // runs do not affect it.
        val currentState = _uiState.value
        val selectedAddress = currentState.selectedAddress
        val sellerId = currentState.cartState.sellerId
        val items = currentState.cartState.items.values.toList()
        val deliveryProviderKey = currentState.selectedDeliveryProviderKey
        val deliveryFee = currentState.selectedDeliveryFee

        val paymentIntent = currentState.selectedPaymentIntent

        // The number is trimmed but not validated before it is sent.
        val mpesaPhoneNumber = currentState.mpesaPhoneNumber.trim()

        // The validation failures below only set orderError and return, without launching any
        // work.
        if (selectedAddress == null) {
            _uiState.update { it.copy(orderError = IllegalStateException("Please select a delivery address.")) }
            return
        }

        if (sellerId == null || items.isEmpty()) {
            _uiState.update { it.copy(orderError = IllegalStateException("Cart is empty or invalid.")) }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isProcessingOrder = true, orderError = null, paymentResult = null) }

            // Step 1: Create the order.
            orderRepository.createOrder(
                sellerId = sellerId,
                items = items,
                deliveryProviderKey = deliveryProviderKey,
                deliveryFee = deliveryFee,
                paymentMethod = "mpesa",
                shippingAddress = selectedAddress,

                paymentIntent = paymentIntent
            ).onSuccess { orderId ->
                Log.i(TAG, "Order created: $orderId. Initiating payment with captured intent: $paymentIntent")

                // Step 2: Immediately update the UI to show the success/waiting state.
                _uiState.update { it.copy(isProcessingOrder = false, paymentResult = Result.success(Unit)) }

                // Step 3: Clear the cart now that the order exists.
                cartRepository.clearCart()

                // Step 4: Initiate mpesa payment call in background
                viewModelScope.launch(Dispatchers.IO) {
                    // A failure is logged and shown as an order error. The order already exists
                    // and the cart is cleared. The call runs in viewModelScope, so it is
                    // cancelled if the ViewModel is cleared.
                    paymentRepository.initiateMpesaPayment(orderId = orderId, phoneNumber = mpesaPhoneNumber, paymentIntent = paymentIntent)
                        .onFailure { error ->
                            Log.e(TAG, "Background payment initiation failed for order $orderId", error)
                            // Here paymentResult is already success, so the state can hold both a
                            // success result and this error.
                            _uiState.update { it.copy(orderError = error) }
                        }
                }
            }.onFailure { error ->
                Log.e(TAG, "Order creation failed", error)
                // When order creation fails, the cart is left intact, so the user can try again.
                _uiState.update { it.copy(isProcessingOrder = false, orderError = error) }
            }
        }
    }

    /**
     * The body is empty, so calling this changes no state.
     */
    override fun onNavigateBack() {

    }
}
