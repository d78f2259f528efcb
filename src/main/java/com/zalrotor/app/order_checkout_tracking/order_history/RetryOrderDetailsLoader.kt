package com.zalrotor.app.order_checkout_tracking.order_history

import android.util.Log

import app.checkout.ui.PaymentIntent

import com.zalrotor.app.order_checkout_tracking.data.BuyerOrderSummary

import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns

// RetryOrderDetailsLoader: fetches payment_intent from the orders table then
// sets retryDialogState with the correct PaymentIntent.
//
//   – catch(e)        → loads with FULL_PAYMENT + logs exception
//   – queries orders.payment_intent for the retry intent
//   – builds RetryDialogState from summary + resolved PaymentIntent
suspend fun RetryOrderDetailsLoader(
    viewModel   : OrdersHistoryViewmodel,
    summary     : BuyerOrderSummary,
    orderIdStr  : String,
) {
    // "COMMITMENT_FEE" maps to the typed enum; anything else defaults to FULL_PAYMENT.
    val paymentIntent = try {
        // Zero rows make firstOrNull return null, which falls through to FULL_PAYMENT.
        val row = viewModel.supabase.from("orders")
            .select(columns = Columns.list("payment_intent")) {
                filter { eq("id", orderIdStr) }
            }
            .decodeList<OrderPaymentIntentDto>()
            .firstOrNull()

        // Only the exact string "COMMITMENT_FEE" gives COMMITMENT_FEE. Null, unknown or
        // differently cased values give FULL_PAYMENT.
        when (row?.paymentIntent) {
            "COMMITMENT_FEE" -> PaymentIntent.COMMITMENT_FEE
            else             -> PaymentIntent.FULL_PAYMENT
        }
    } catch (e: Exception) {
        // A network or decode failure is logged and treated as FULL_PAYMENT, so the dialog still
        // opens.
        Log.e("BuyerViewModel", "Failed to get order details for retry", e)
        PaymentIntent.FULL_PAYMENT
    }

    // This replaces the whole state. isProcessing, phoneNumber and error go back to their
    // defaults, and the dialog shows whatever the fetch outcome.
    viewModel._retryDialogState.value = RetryDialogState(
        isVisible    = true,
        orderToRetry = summary,
        paymentIntent = paymentIntent,
    )
}
