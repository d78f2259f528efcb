/*
 * Carries the order id string read from the subscription_order_id JSON key.
 */
package com.zalrotor.app.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionOrderResponse(
    @SerialName("subscription_order_id") val subscriptionOrderId: String
)
