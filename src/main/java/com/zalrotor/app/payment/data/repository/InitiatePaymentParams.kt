/*
 * Serializable order id, phone number and payment intent, each keyed by its property name.
 */
package com.zalrotor.app.payment.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class InitiatePaymentParams(val orderId: String, val phoneNumber: String, val paymentIntent: String)
