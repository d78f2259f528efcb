/*
 * Declares suspending calls that start a phone-number payment for an order or a subscription
 * order, reporting only success or failure as Result<Unit>.
 */
package com.zalrotor.app.payment.data.repository

import com.zalrotor.app.order_and_checkout.PaymentIntent

/**
 * Abstraction for payment operations.
 */
interface PaymentRepository {
    suspend fun initiateMpesaPayment(orderId: String, phoneNumber: String, paymentIntent: PaymentIntent): Result<Unit>
    suspend fun initiateSubscriptionPayment(subscriptionOrderId: String, phoneNumber: String): Result<Unit>
}
