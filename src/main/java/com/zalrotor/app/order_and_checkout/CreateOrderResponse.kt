package com.zalrotor.app.order_and_checkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Private to this file; maps the JSON key order_id to orderId.
 */
@Serializable
private data class CreateOrderResponse(
    @SerialName("order_id")
    val orderId: String
)
