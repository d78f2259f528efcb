package com.zalrotor.app.order_checkout_tracking.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.ui.CheckoutActions
import app.checkout.ui.CheckoutUiState
import app.checkout.ui.DeliveryOption
import app.checkout.ui.PaymentIntent
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.delivery.data.DeliveryMarker
import com.zalrotor.app.delivery.data.DeliveryRepositoryImpl
import com.zalrotor.app.order_checkout_tracking.data.CartRepositoryImpl
import com.zalrotor.app.order_checkout_tracking.data.CartState
import com.zalrotor.app.order_checkout_tracking.data.OrderDataMarker
import com.zalrotor.app.order_checkout_tracking.data.OrderStateMarker
import com.zalrotor.app.payment.data.repository.PaymentDataMarker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class CheckoutViewModel(
    private val cartRepository: OrderDataMarker,
    private val orderRepository: OrderStateMarker,
    private val paymentRepository: PaymentDataMarker,
    private val deliveryRepository: DeliveryMarker,
    private val userRepository: UserRepositoryDefaults
) : ViewModel(), CheckoutActions {
    
    private val TAG = "CheckoutViewModel"

    /**
     * Initial UI state: empty cart, no delivery options and pickup point as the selected delivery.
     */
    private val _uiState = MutableStateFlow(
        CheckoutUiState(
            cartState = CartState(), // Will be updated by the coroutine in init
            deliveryOptions = emptyList(),
            selectedDeliveryProviderKey = "pickup_point",
            selectedAddress = null,
            availableAddresses = emptyList()
        )
    )
    override val uiState = _uiState.asStateFlow()

    // Cart load started in init; the address flow waits for it before fetching delivery options.
    private var cartLoadJob: Job? = null

    /**
     * Both coroutines start independently; delivery options wait for the cart load to finish.
     */
    init {
        loadInitialData()
        observeDependenciesAndFetchOptions()
    }

    // Seller of the cart as known right after initialization.
    val sellerId: String? = _uiState.value.cartState.sellerId

    private fun loadInitialData() {
        cartLoadJob = viewModelScope.launch {
            // Get the cart directly - no activation needed.
            val cart = cartRepository.getCart().getOrNull()
            // A failed cart fetch yields null, which falls back to an empty CartState.
            _uiState.update { it.copy(cartState = cart ?: CartState()) }
        }
    }

    override fun onNavigateBack() {
        // Navigation side effect - typically handled by the container/screen
    }

    private fun observeDependenciesAndFetchOptions() {
        viewModelScope.launch {
            try {
                val addressesResult = userRepository.fetchUserAddresses()
                addressesResult.onSuccess { addresses ->
                    val defaultAddress = addresses.find { it.isPrimary } ?: addresses.firstOrNull()
                    _uiState.update { it.copy(selectedAddress = defaultAddress, availableAddresses = addresses) }

                    // Options are fetched only when there is an address and the loaded cart state
                    // carries a seller. Nothing here retries the fetch later.
                    cartLoadJob?.join()
                    if (defaultAddress != null && _uiState.value.cartState.sellerId != null) {
                        fetchAndCalculateDeliveryOptions(
                            availableKeys = _uiState.value.cartState.availableDeliveryProviders.map { it.name },
                            originArea = _uiState.value.cartState.originArea,
                            destinationArea = defaultAddress.area,
                            sellerFee = _uiState.value.cartState.sellerDeliveryFee
                        )
                    }
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(orderError = e) }
            }
        }
    }

    /**
     * Maps the delivery providers for the given keys to delivery options and fills in their costs.
     */
    suspend fun fetchAndCalculateDeliveryOptions(
        availableKeys: List<String>,
        originArea: String,
        destinationArea: String,
        sellerFee: Double?
    ) {
        // Pickup point is not looked up as a provider
        val deliveryKeys = availableKeys.filter { it != "pickup_point" }
        // With only pickup_point offered, the options are cleared and the selected key is left as
        // it was.
        if (deliveryKeys.isEmpty()) {
            _uiState.update { it.copy(deliveryOptions = emptyList()) }
            return
        }

        // This cast needs the concrete DeliveryRepositoryImpl. Any other DeliveryMarker throws
        // ClassCastException here.
        val deliveryRepoImpl = deliveryRepository as DeliveryRepositoryImpl
        // On failure this returns and leaves the previously shown options in place.
        val providers = deliveryRepoImpl.saveAreas(deliveryKeys).getOrNull() ?: return

        // Duplicate provider keys are dropped, keeping the first occurrence and the original
        // order.
        val allOptions = providers.distinctBy { it.providerKey }.map {
            DeliveryOption(provider = it, cost = null, isGuaranteed = true)
        }

        // Show the options before their costs are known
        _uiState.update { it.copy(deliveryOptions = allOptions) }

        // A null seller fee becomes 0.0. A failed coverage check leaves the zalrotor_delivery cost
        // null. Other providers keep a null cost with 3 days. Coverage checks run one after
        // another.
        val optionsWithCosts = allOptions.map { option ->
            when (option.provider.providerKey) {
                "seller_delivery" -> option.copy(cost = sellerFee ?: 0.0, estimatedDays = 1)
                "zalrotor_delivery" -> {
                    val result = deliveryRepoImpl.checkCoverage(originArea, destinationArea)
                    option.copy(cost = result.getOrNull(), estimatedDays = 1)
                }
                else -> option.copy(estimatedDays = 3)
            }
        }
        
        // The first option replaces whatever the user had selected. pickup_point is used only when
        // no options remain.
        val defaultKey = optionsWithCosts.firstOrNull()?.provider?.providerKey ?: "pickup_point"
        _uiState.update { it.copy(deliveryOptions = optionsWithCosts, selectedDeliveryProviderKey = defaultKey) }
    }

    override fun refreshAddresses() {
        viewModelScope.launch {
            try {
                val addressesResult = userRepository.fetchUserAddresses()
                addressesResult.onSuccess { addresses ->
                    val defaultAddress = addresses.find { it.isPrimary } ?: addresses.firstOrNull()
                    _uiState.update { it.copy(selectedAddress = defaultAddress, availableAddresses = addresses) }
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(orderError = e) }
            }
        }
    }

    override fun onAddressSelected(address: UserAddress) {
        _uiState.update { it.copy(selectedAddress = address) }
    }

    override fun onConfirmOrderAndPay() {
        // Repeated taps are ignored while an order is marked as processing.
        if (_uiState.value.isProcessingOrder) return
        
        // Snapshot of the state at the moment of the trigger.
        val state = _uiState.value
        val selectedAddress = state.selectedAddress
        val sellerId = state.cartState.sellerId
        val items = state.cartState.items.values.toList()
        val deliveryKey = state.selectedDeliveryProviderKey
        val deliveryCost = state.getSelectedDeliveryFee()
        val paymentIntent = state.selectedPaymentIntent
        val mpesaNumber = state.mpesaPhoneNumber.filterNot { it.isWhitespace() }

        // The address is checked before the cart, so only the first failing check is reported.
        if (selectedAddress == null) {
            _uiState.update { it.copy(orderError = IllegalStateException("Please select a delivery address.")) }
            return
        }
        if (sellerId == null || items.isEmpty()) {
            _uiState.update { it.copy(orderError = IllegalStateException("Cart is empty or invalid.")) }
            return
        }

        // Normalize M-Pesa number to 254XXXXXXXXX format
        val phoneToProcess = when {
            // For example, "0712345678" becomes "254712345678" and "+254712345678" becomes
            // "254712345678". All whitespace was removed, so spaced input such as "0712 345 678"
            // also passes the check below.
            mpesaNumber.startsWith("0") -> "254" + mpesaNumber.substring(1)
            mpesaNumber.startsWith("+") -> mpesaNumber.substring(1)
            else -> mpesaNumber
        }

        // The number must be valid to proceed.
        val mpesaRegex = "^254[0-9]{9}$"
        // The pattern needs "254" followed by exactly nine digits, 12 characters in total.
        if (!phoneToProcess.matches(mpesaRegex.toRegex())) {
            _uiState.update { it.copy(orderError = IllegalArgumentException("Please enter a valid Safaricom or Airtel Kenya number (e.g. 0712 345 678).")) }
            return
        }

        _uiState.update { it.copy(isProcessingOrder = true) }
        viewModelScope.launch {
            val result = orderRepository.createPendingOrder(
                sellerId = sellerId,
                items = items,
                deliveryProviderKey = deliveryKey,
                deliveryFee = deliveryCost,
                deliveryAddressId = selectedAddress.id,
                paymentIntent = paymentIntent,
                buyerPhoneNumber = phoneToProcess
            )

            // A successful order clears any earlier error before polling starts.
            result
                .onSuccess { paymentResult ->
                    _uiState.update { current ->
                        current.copy(
                            isProcessingOrder = false,
                            orderError = null,
                            paymentResult = paymentResult
                        )
                    }
                    // Poll for the order status while the payment is being confirmed
                    startPollingForOrderSuccess(paymentResult.orderId)
                }
                .onFailure { error ->
                    _uiState.update { current ->
                        current.copy(orderError = error, isProcessingOrder = false)
                    }
                }
        }
    }

    override fun onRemoveItem(productId: String) {
        // This cast needs CartRepositoryImpl. Without a known buyer the removal is silently
        // skipped.
        val buyerId = (cartRepository as CartRepositoryImpl).identityFlow.value ?: return
        cartRepository.removeItem(productId, buyerId)
        loadInitialData()
    }

    override fun onDeliveryOptionSelected(providerKey: String) {
        _uiState.update { it.copy(selectedDeliveryProviderKey = providerKey) }
    }

    fun validateDeliveryCoverage(sellerAccountId: String?, productAvailableKeys: List<String>, buyerCounty: String?) {
        // No seller, or no seller_delivery among the keys, means there is nothing to warn about.
        if (sellerAccountId == null || !productAvailableKeys.contains("seller_delivery")) {
            _uiState.update { it.copy(deliveryCoverageWarning = null) }
            return
        }
        
        if (buyerCounty.isNullOrBlank()) {
            _uiState.update { it.copy(deliveryCoverageWarning = null) }
            return
        }
        
        viewModelScope.launch {
            try {
                // Check if seller delivers to this buyer's county
                val result = orderRepository.checkSellerDeliveryCoverage(sellerAccountId, buyerCounty)
                
                // Only an explicit false warns. A failed lookup gives null and clears the warning.
                // A thrown exception keeps the previous warning.
                val shouldWarn = result.getOrNull() == false
                _uiState.update { it.copy(deliveryCoverageWarning = if (shouldWarn) "This seller does not deliver to your location." else null) }
            } catch (e: Exception) {
                // ignore
            }
        }
    }
    
    fun loadSellerDeliveryCoverage(sellerAccountId: String?, productAvailableKeys: List<String>) {
        if (sellerAccountId == null || !productAvailableKeys.contains("seller_delivery")) {
            _uiState.update { it.copy(sellerDeliveryCoverage = emptyList(), isLoadingSellerCoverage = false) }
            return
        }
        
        viewModelScope.launch {
            val result = orderRepository.getSellerDeliveryCoverage(sellerAccountId)
            result.onSuccess { coverage ->
                _uiState.update { it.copy(sellerDeliveryCoverage = coverage, isLoadingSellerCoverage = false) }
            }.onFailure {
                // On failure the previously loaded coverage list is kept.
                _uiState.update { it.copy(isLoadingSellerCoverage = false) }
            }
        }
    }

    override suspend fun onSaveNewAddress(county: String, area: String, street: String, building: String, details: String): Result<UserAddress> {
        _uiState.update { it.copy(isSavingAddress = true) }
        val payload = buildJsonObject {
            put("county", JsonPrimitive(county.trim()))
            put("area",   JsonPrimitive(area.trim()))
            put("street", JsonPrimitive(street.trim()))
            put("building", JsonPrimitive(building.trim()))
            put("details", JsonPrimitive(details.trim()))
            // The new address is marked primary only when the state holds no addresses yet.
            put("is_primary", JsonPrimitive(_uiState.value.availableAddresses.isEmpty()))
        }
        // This cast needs UserRepositoryImpl, otherwise it throws ClassCastException.
        val result = (userRepository as UserRepositoryImpl).saveAddress(payload)
        if (result.isSuccess) {
            // On success the Result holds a non-null UserAddress, so !! does not throw here.
            val saved = result.getOrNull()!!
            // The saved address is appended at the end and becomes the selected one.
            val updated = _uiState.value.availableAddresses + saved
            _uiState.update { it.copy(availableAddresses = updated, selectedAddress = saved, closeAddressSheetEvent = true) }
        }
        // Runs after both success and failure, so the saving flag is always cleared when
        // saveAddress returns.
        _uiState.update { it.copy(isSavingAddress = false) }
        return result
    }
    
    override fun onAddressSheetClosed() {
        _uiState.update { it.copy(closeAddressSheetEvent = false) }
    }

    override fun onPaymentIntentSelected(intent: PaymentIntent) {
        val state = _uiState.value
        // The first item's seller flags stand for the whole cart. With an empty cart both checks
        // pass.
        val sellerPreferences = state.cartState.items.values.firstOrNull()
        // Safety check: block a payment intent the seller doesn't accept
        if (intent == PaymentIntent.FULL_PAYMENT && sellerPreferences?.sellerAcceptsUpfront == false) return
        if (intent == PaymentIntent.COMMITMENT_FEE && sellerPreferences?.sellerAcceptsCod == false) return
        _uiState.update { it.copy(selectedPaymentIntent = intent) }
    }

    /** Update the M-Pesa phone number field. */
    override fun onMpesaPhoneNumberChanged(newNumber: String) {
        _uiState.update { it.copy(mpesaPhoneNumber = newNumber) }
    }

    /** Transition from the address sheet to the payment sheet. */
    override fun onProceedToPayment() {
        // Clears the error and payment result of any earlier attempt so the sheet opens fresh.
        _uiState.update { it.copy(showPaymentDialog = true, orderError = null, paymentResult = null) }
    }

    /**
     * Hide the payment sheet without touching the rest of the state.
     */
    override fun onDismissPaymentDialog() {
        // The error and payment result are kept, so reopening the sheet still shows them.
        _uiState.update {
            it.copy(
                showPaymentDialog = false
            )
        }
    }

    /**
     * Polls the order status until the order is confirmed or the attempts run out.
     */
    fun startPollingForOrderSuccess(orderId: String) {
        viewModelScope.launch {
            var attempts = 0
            // The delay follows every attempt, so the total wait is about 60s plus the time spent
            // on requests.
            val maxAttempts = 20 // 20 * 3s = 60s timeout
            
            while (attempts < maxAttempts) {
                val pollResult = orderRepository.refreshOrderStatus(orderId)
                // Failed polls and any status other than "convo" count as attempts.
                pollResult.onSuccess { status ->
                    if (status.orderStatus == "convo") {
                        // ONLY clear modals if the API confirms the ORDER as 'convo' (Confirmed).
                        _uiState.update { it.copy(isProcessingOrder = false, showPaymentDialog = false, paymentResult = null) }
                        // Returning from launch skips the timeout error below.
                        return@launch
                    }
                }
                
                attempts++
                kotlinx.coroutines.delay(3_000)
            }
            
            // If we time out, we stop the loading spinner but we let the user know it's still processing.
            _uiState.update { 
                // After a timeout the payment sheet and paymentResult stay as they were. Only the
                // spinner stops and the error is shown.
                it.copy(
                    isProcessingOrder = false, 
                    orderError = IllegalStateException("Payment confirmation is taking longer than usual. We will update you once confirmed.")
                ) 
            }
        }
    }
}
