/*
 * Shows the brand at a list index as a suggestion card titled with the brand name and a business
 * icon.
 */
package com.zalrotor.app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.runtime.Composable

/** Renders one brand suggestion; clicking it does nothing yet. */
class SearchResultsBrandItem(
    private val items: List<BrandSuggestion>,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val brand = items[index]
        // The title wraps the brand name in fixed text and the subtitle is fixed, so only the name
        // differs between cards.
        SuggestionCard(
            title = "Search for ${brand.name}",
            subtitle = "Browse brand",
            icon = Icons.Default.Business,
            onClick = {},
        )
    }
}
