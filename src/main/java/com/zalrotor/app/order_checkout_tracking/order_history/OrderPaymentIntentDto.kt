/*
 * Maps the JSON key payment_intent to a nullable string through kotlinx.serialization.
 */
package com.zalrotor.app.order_checkout_tracking.order_history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class OrderPaymentIntentDto(
    @SerialName("payment_intent")
    val paymentIntent: String?
)
