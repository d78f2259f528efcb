/*
 * Immutable snapshot of the checkout screen: cart, delivery options with the chosen provider key,
 * addresses, flags for saving and ordering, and payment and coverage state.
 */
package app.checkout.ui

import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import com.zalrotor.app.order_checkout_tracking.data.CartState

data class CheckoutUiState(
    val cartState: CartState,
    val deliveryOptions: List<DeliveryOption>,
    val selectedDeliveryProviderKey: String,
    val selectedAddress: UserAddress?,
    val availableAddresses: List<UserAddress>,
    val isSavingAddress: Boolean,
    val closeAddressSheetEvent: Boolean,
    val isProcessingOrder: Boolean,
    val orderError: Throwable?,
    val paymentResult: Result<Unit>?,
    val mpesaPhoneNumber: String,
    val showPaymentDialog: Boolean,
    val selectedPaymentIntent: PaymentIntent,

    val deliveryCoverageWarning: String?,
    val isCheckingCoverage: Boolean,
    val sellerDeliveryCoverage: List<SellerDeliveryCoverage>,
    val isLoadingSellerCoverage: Boolean,
) {
    /**
     * The first option whose provider key equals the selected key supplies the fee; with no match,
     * such as an empty options list, the fee is 0.0.
     */
    val selectedDeliveryFee: Double
        get() = deliveryOptions.find { it.provider.providerKey == selectedDeliveryProviderKey }?.fee ?: 0.0
}
