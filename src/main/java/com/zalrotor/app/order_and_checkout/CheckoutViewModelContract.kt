/*
 * Declares the checkout state stream and the user actions that drive it. Only address saving
 * suspends, and it reports failure through Result.
 */
package com.zalrotor.app.order_and_checkout

import kotlinx.coroutines.flow.StateFlow

interface CheckoutViewModelContract {
    /**
     * A read-only StateFlow of CheckoutUiState that screens observe.
     */
    val uiState: StateFlow<CheckoutUiState>

    // --- Cart & Checkout Actions ---
    fun onRemoveItem(productId: String)
    fun onDeliveryOptionSelected(providerKey: String)
    fun onConfirmOrderAndPay()
    fun onNavigateBack()

    // --- Payment Actions ---
    fun onPaymentIntentSelected(intent: PaymentIntent)
    fun onMpesaPhoneNumberChanged(newNumber: String)
    fun onProceedToPayment()
    fun onDismissPaymentDialog()

    // --- Address Actions ---
    fun onAddressSelected(address: UserAddress)
    fun onAddressSheetClosed()
    fun refreshAddresses()

    // Saves a new address and returns the stored address
    suspend fun onSaveNewAddress(
        area: String,
        street: String?,
        building: String?,
        details: String?
    ): Result<UserAddress>
}
