package com.zalrotor.app.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the subscriptions table, as getSubscription reads it by user id. */
@Serializable
data class SubscriptionDto(
    @SerialName("user_id") val userId: Long,
)
