package com.zalrotor.app.order_checkout_tracking.order_history

import app.checkout.ui.PaymentIntent

import com.zalrotor.app.order_checkout_tracking.data.BuyerOrderSummary

/** Local UI state for the STK push retry dialog. */
data class RetryDialogState(
    val isVisible     : Boolean      = false,
    val orderToRetry  : BuyerOrderSummary? = null,
    val isProcessing  : Boolean      = false,
    val phoneNumber   : String       = "",
    val error         : Throwable?   = null,
    val paymentIntent : PaymentIntent = PaymentIntent.FULL_PAYMENT,
)
