package com.zalrotor.app.subscription

/**
 * Forwards the duration and price chosen on a tier card to the view model.
 */
internal class SubscriptionOptionSelectedHandler(
    private val viewModel: SubscriptionViewModel,
    private val tier: SubscriptionTier
) : Function2<String, Double, Unit> {
    /**
     * tier is fixed at construction, so one instance can be remembered and reused per tier.
     */
    override fun invoke(durationKey: String, price: Double) {
        viewModel.onSubscriptionOptionSelected(tier, durationKey, price)
    }
}
