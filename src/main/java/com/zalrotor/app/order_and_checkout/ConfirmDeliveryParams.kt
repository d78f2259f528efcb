/*
 * Serializable payload whose only field, p_order_id, carries an order id for confirming delivery.
 */
package com.zalrotor.app.order_and_checkout

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmDeliveryParams(
    val p_order_id: String
)
