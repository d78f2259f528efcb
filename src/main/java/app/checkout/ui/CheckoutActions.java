/*
 * Declares the callbacks a checkout screen invokes on user actions, plus getUiState, which exposes
 * the screen's state as a StateFlow.
 */
package app.checkout.ui;

import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress;

import kotlin.coroutines.Continuation;

public interface CheckoutActions {
    void onAddressSelected(UserAddress userAddress);

    void onAddressSheetClosed();

    void onConfirmOrderAndPay();

    void onDeliveryOptionSelected(String option);

    void onDismissPaymentDialog();

    void onMpesaPhoneNumberChanged(String phoneNumber);

    void onNavigateBack();

    void onPaymentIntentSelected(PaymentIntent paymentIntent);

    void onProceedToPayment();

    void onRemoveItem(String itemId);

    /**
     * This is the compiled form of a Kotlin suspend function: the Continuation resumes the caller,
     * and the Object result is either the value or the coroutine-suspended marker.
     */
    Object onSaveNewAddress_hUnOzRk(String name, String phone, String region, String town, String details, Continuation continuation);

    void refreshAddresses();

    kotlinx.coroutines.flow.StateFlow getUiState();
}
