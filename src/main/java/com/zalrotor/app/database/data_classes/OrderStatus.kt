/*
 * Order lifecycle states, each written to and read from JSON under a lowercase snake_case name
 * instead of its constant name.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OrderStatus {
    /**
     * JSON carries these names rather than ordinals, so reordering the constants leaves the
     * serialized form unchanged.
     */
    @SerialName("pending_payment") PENDING_PAYMENT,
    @SerialName("paid") PAID,
    @SerialName("preparing")  PREPARING,
    @SerialName("awaiting_pickup")  AWAITING_PICKUP,
    @SerialName("out_for_delivery") OUT_FOR_DELIVERY,
    @SerialName("delivered") DELIVERED,
    @SerialName("cancelled") CANCELLED,
    @SerialName("failed") FAILED,
    @SerialName("refunded") REFUNDED,
}
