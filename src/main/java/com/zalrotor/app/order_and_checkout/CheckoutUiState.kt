/*
 * Snapshot of the checkout screen's state. The delivery fee, the amount shown and the payment
 * options are recomputed from the cart and delivery options on each read.
 */
package com.zalrotor.app.order_and_checkout

data class CheckoutUiState(
    // Core Data
    val cartState: CartState = CartState(),
    val deliveryOptions: List<DeliveryOption> = emptyList(),
    val selectedDeliveryProviderKey: String = "pickup_point",

    // Address State
    val selectedAddress: UserAddress? = null,
    val availableAddresses: List<UserAddress> = emptyList(),

    // UI Feedback & Status
    val isSavingAddress: Boolean = false,
    val closeAddressSheetEvent: Boolean = false,
    val isProcessingOrder: Boolean = false,
    val orderError: Throwable? = null,
    val paymentResult: Result<Unit>? = null,

    // M-Pesa Dialog State
    val mpesaPhoneNumber: String = "",
    val showPaymentDialog: Boolean = false,
    val selectedPaymentIntent: PaymentIntent = PaymentIntent.FULL_PAYMENT
) {
    /**
     * Matches selectedDeliveryProviderKey against each option's provider key. If none matches, for
     * example the default "pickup_point" with an empty options list, the fee is 0.0.
     */
    val selectedDeliveryFee: Double
        get() = deliveryOptions
            .find { it.provider.providerKey == selectedDeliveryProviderKey }
            ?.fee ?: 0.0

    /**
     * For example, a 500.0 cart with a 150.0 fee gives 650.0.
     */
    val displayAmount: Double
        get() = cartState.totalPrice + selectedDeliveryFee

    /**
     * First holds sellerAcceptsUpfront and second holds sellerAcceptsCod.
     */
    val paymentOptions: Pair<Boolean, Boolean>
        get() {
            // Payment options are taken from the seller of the first item
            val firstItem = cartState.items.values.firstOrNull()
            return if (firstItem != null) {
                Pair(firstItem.sellerAcceptsUpfront, firstItem.sellerAcceptsCod)
            } else {
                Pair(true, false) // Defaults if no items
            }
        }
}
