/*
 * Serializable request body that pairs a subscription order id with the phone number it is billed
 * to.
 */
package com.zalrotor.app.payment.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class InitiateSubscriptionPaymentParams(
    val subscriptionOrderId: String,
    val phoneNumber: String
)
