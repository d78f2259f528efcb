/*
 * Polls the backend after a payment has been started, until the order reports the status "paid" or
 * 30 attempts are used up, then publishes the outcome to the calling view model's UI state. Both
 * functions are extensions on a view model, so they read its repositories and _uiState directly,
 * and they work only when those repositories are the concrete Impl classes named in the casts.
 * They suspend through delay, so the caller must run them in a coroutine; cancelling it ends
 * polling with no final state update.
 */
package app.checkout.ui

import android.util.Log
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.order_checkout_tracking.checkout.CheckoutViewModel
import com.zalrotor.app.order_checkout_tracking.data.CartRepositoryImpl
import com.zalrotor.app.order_checkout_tracking.data.OrderRepositoryImpl
import com.zalrotor.app.subscription.SubscriptionRepositoryImpl
import com.zalrotor.app.subscription.SubscriptionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

object PaymentStatusPoller {

    // Waits 2 s, then checks the order status every 2 s for up to 30 attempts.
    suspend inline fun CheckoutViewModel.pollCheckoutOrder(orderId: String) {
        delay(2000)

        val maxAttempts = 30
        var attempt     = 1
        var confirmed   = false

        // The first fetch counts as attempt 1. A failed request becomes null through getOrNull, is
        // treated like any non-paid status and simply uses up an attempt.
        var status = (orderRepository as OrderRepositoryImpl).fetchOrder(orderId).getOrNull()
        
        while (attempt <= maxAttempts) {
            if (status == "paid") {
                Log.i(TAG, "✅ Order $orderId confirmed PAID.")

                // Clear cart
                val backup = _uiState.value.cartState.cartId
                // Clears only the current cart when its id is known, and otherwise falls back to
                // clearing every cart.
                if (backup != null) (cartRepository as CartRepositoryImpl).clearCart(backup)
                else (cartRepository as CartRepositoryImpl).clearAllCarts()

                _uiState.update {
                    it.copy(
                        isPlacingOrder = false,
                        paymentResult = Result.success(Unit),
                        isAwaitingPayment = false
                    )
                }
                confirmed = true
                break
            }

            Log.d(TAG, "Polling order $orderId: $status (attempt $attempt/$maxAttempts)")
            // Leaving here on the last attempt skips a useless final delay and fetch. At most 30
            // fetches happen, so with the initial wait the total is about 2 + 29 × 2 = 60 s plus
            // request time.
            if (attempt == maxAttempts) break

            attempt++
            delay(2000)
            status = (orderRepository as OrderRepositoryImpl).fetchOrder(orderId).getOrNull()
        }

        // On timeout isPlacingOrder and isAwaitingPayment are cleared and orderError is set.
        if (!confirmed) {
            _uiState.update {
                it.copy(
                    isPlacingOrder = false,
                    isAwaitingPayment = false,
                    orderError = Exception(
                        "We couldn't confirm your payment yet. If you completed the M-Pesa prompt, " +
                                "your order will appear in Order History once Safaricom confirms — " +
                                "this usually takes under a minute."
                    )
                )
            }
        }
    }

    // Waits 2 s, then checks the subscription order status every 2 s for up to 30 attempts.
    // On success the user profile is refreshed.
    suspend inline fun SubscriptionViewModel.pollSubscriptionOrder(orderId: String) {
        delay(2000)

        val maxAttempts = 30
        var attempt     = 1
        var confirmed   = false

        var result = (subscriptionRepository as SubscriptionRepositoryImpl).getOrderStatus(orderId).getOrNull()
        
        while (attempt <= maxAttempts) {
            if (result == "paid") {
                Log.i("PAYMENT_LOCK", "✅ Order $orderId is confirmed PAID.")

                // Set before the profile refresh, so the success state is still published after
                // the loop as long as fetchUserProfile returns without throwing.
                confirmed = true

                // Refresh the user profile
                (userRepository as UserRepositoryImpl).fetchUserProfile()
                break
            }

            Log.d("PAYMENT_LOCK", "Order $orderId status: $result... Waiting (Attempt $attempt)")
            if (attempt == maxAttempts) break

            attempt++
            delay(2000)
            result = (subscriptionRepository as SubscriptionRepositoryImpl).getOrderStatus(orderId).getOrNull()
        }

        // Unlike the checkout poller, this one writes the UI state once after the loop. It clears
        // isProcessingPayment on both paths and sets either paymentSuccess or paymentError.
        _uiState.update { currentState ->
            if (confirmed) {
                currentState.copy(
                    isProcessingPayment = false,
                    paymentSuccess = true
                )
            } else {
                currentState.copy(
                    isProcessingPayment = false,
                    paymentError = Exception(
                        "We are still waiting for M-Pesa confirmation. " +
                                "Your account will update automatically once the payment clears."
                    )
                )
            }
        }
    }
}
