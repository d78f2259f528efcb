/*
 * Loads tiers and creates an order for a tier id and duration key, reporting failures through
 * Result.
 */
package com.zalrotor.app.subscription

interface SubscriptionRepository {
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getSubscriptionTiers")
    suspend fun getSubscriptionTiers(): Result<List<SubscriptionTier>>
    suspend fun createSubscriptionOrder(
        tierId: Long,
        durationKey: String
    ): Result<SubscriptionOrderResponse>
}
