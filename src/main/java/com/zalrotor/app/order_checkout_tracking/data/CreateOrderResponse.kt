package com.zalrotor.app.order_checkout_tracking.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decodes the "order_id" JSON key; being private, the class is visible only in this file.
 */
@Serializable
private data class CreateOrderResponse(

    @SerialName("order_id")
    val orderId: String
)
