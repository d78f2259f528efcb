/*
 * Records a chosen tier with its duration key and numeric price.
 */
package com.zalrotor.app.subscription

data class SelectedSubscriptionOption(
    val tier: SubscriptionTier,
    val durationKey: String,
    val price: Double
)
