/*
 * Lists the states an order can have. Each @SerialName gives the snake_case string used in JSON,
 * so a constant can be renamed without changing the JSON, but a changed serial name no longer
 * matches the incoming strings.
 */
package com.zalrotor.app.order_checkout_tracking.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OrderStatus {
    @SerialName("pending_payment") PENDING_PAYMENT,
    @SerialName("paid") PAID,
    @SerialName("preparing") PREPARING,
    @SerialName("awaiting_pickup") AWAITING_PICKUP,
    @SerialName("out_for_delivery") OUT_FOR_DELIVERY,
    @SerialName("delivered") DELIVERED,
    @SerialName("cancelled") CANCELLED,
    @SerialName("failed") FAILED,
    @SerialName("refunded") REFUNDED,
    @SerialName("out_of_stock") OUT_OF_STOCK,
    @SerialName("delivery_failed") DELIVERY_FAILED
}
