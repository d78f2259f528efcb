/*
 * Renders the tier card at a list index with the shared formatter and a handler that forwards
 * chosen options to the view model.
 */
package com.zalrotor.app.subscription

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.text.NumberFormat

/**
 * Content of one subscription tier item in the list.
 */
internal class TierItemContent(
    private val items: List<SubscriptionTier>,
    private val format: NumberFormat,
    private val viewModel: SubscriptionViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val tier = items[index]
        // Keyed on view model and tier, so the same handler is reused across recompositions until
        // either changes.
        val onOptionSelected = remember(viewModel, tier) {
            SubscriptionOptionSelectedHandler(viewModel, tier)
        }
        SubscriptionTierCard(
            tier = tier,
            formatter = format,
            onSelect = onOptionSelected
        )
    }
}
