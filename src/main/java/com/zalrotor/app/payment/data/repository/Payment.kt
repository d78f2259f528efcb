package com.zalrotor.app.payment.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One row of payment_details, as getPayment selects it: the payment's id and its order. */
@Serializable
data class Payment(
    val id: String,
    @SerialName("order_id") val orderId: String,
)
