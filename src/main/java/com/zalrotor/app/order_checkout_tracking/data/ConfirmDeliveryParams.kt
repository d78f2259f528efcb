/*
 * Serializable holder for the single order id used to confirm delivery.
 */
package com.zalrotor.app.order_checkout_tracking.data

import kotlinx.serialization.Serializable

@Serializable
internal data class ConfirmDeliveryParams(
    val p_order_id: String
)
