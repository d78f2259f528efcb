/*
 * Holds the nullable payment intent string decoded from the JSON key "payment_intent".
 */
package com.zalrotor.app.buying

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class OrderPaymentIntentDto(
    @SerialName("payment_intent") val paymentIntent: String?
)
