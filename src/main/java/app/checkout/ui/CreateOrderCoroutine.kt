/*
 * Places an order, then starts payment for it, keeping the checkout view model's _uiState in step.
 * isProcessingOrder is set first. If placing fails, the flag is cleared together with an error.
 * After the payment task it is read again to decide whether polling starts, so placing, payment
 * and polling run in that order.
 */
package app.checkout.ui

import android.util.Log
import com.zalrotor.app.order_checkout_tracking.checkout.CheckoutViewModel
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import com.zalrotor.app.order_checkout_tracking.data.OrderItemRequest
import com.zalrotor.app.order_checkout_tracking.data.OrderRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.createOrder(
    checkoutModel: CheckoutViewModel,
    cartId: String,
    items: List<OrderItemRequest>,
    currencyCode: String,
    totalAmount: Double,
    address: UserAddress,
    checkoutDetails: PaymentIntent,
    callbackUrl: String
) {
    // Clearing orderError and paymentStatus keeps the results of an earlier attempt from showing
    // during this one.
    checkoutModel._uiState.update { it.copy(isProcessingOrder = true, orderError = null, paymentStatus = null) }

    val result = (checkoutModel.orderRepository as OrderRepositoryImpl).placeOrder(
        cartId = cartId,
        items = items,
        currencyCode = currencyCode,
        grandTotal = totalAmount,
        paymentMethod = "mpesa",
        shippingAddress = address,
        intent = checkoutDetails
    )

    if (result.isFailure) {
        val error = result.exceptionOrNull()
        Log.e(checkoutModel.TAG, "Order creation failed", error)
        checkoutModel._uiState.update { it.copy(isProcessingOrder = false, orderError = error) }
        return
    }

    val orderId = result.getOrThrow()
    Log.i(checkoutModel.TAG, "Order created: $orderId. Initiating payment: $checkoutDetails")

    // Payment runs on the IO dispatcher; polling starts only after it finishes
    launch(Dispatchers.IO, block = StartPaymentTask(checkoutModel, orderId, callbackUrl, checkoutDetails, null, 0)).join()

    // The flag is read again after join. If it was cleared while payment ran, no polling starts.
    if (checkoutModel._uiState.value.isProcessingOrder) {
        checkoutModel.startPollingForOrderSuccess(orderId)
    }
}
