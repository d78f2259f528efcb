package com.zalrotor.app.order_and_checkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Maps the JSON key order_id to orderId.
 */
@Serializable
internal data class CreateOrderResponse(
    @SerialName("order_id")
    val orderId: String
)
