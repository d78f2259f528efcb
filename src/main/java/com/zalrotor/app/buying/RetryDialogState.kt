/*
 * Immutable state for a dialog that retries paying for a buyer order.
 */
package com.zalrotor.app.buying

import com.zalrotor.app.order_and_checkout.BuyerOrderSummary
import com.zalrotor.app.order_and_checkout.PaymentIntent

/**
 * Defaults give a hidden, idle dialog with no order, phone number or error.
 */
data class RetryDialogState(
val isVisible: Boolean = false,
val orderToRetry: BuyerOrderSummary? = null,
val isProcessing: Boolean = false,
val phoneNumber: String = "",
val error: Throwable? = null,
// Payment intent used for the retry.
val paymentIntent: PaymentIntent = PaymentIntent.FULL_PAYMENT
)
