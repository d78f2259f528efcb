package com.zalrotor.app.order_checkout_tracking.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decodes the "order_id" JSON key; being internal, the class is visible only in this module.
 */
@Serializable
internal data class CreateOrderResponse(

    @SerialName("order_id")
    val orderId: String
)
