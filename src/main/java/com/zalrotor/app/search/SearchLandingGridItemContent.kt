/*
 * Draws one landing grid cell as a compact category card whose click reports that category.
 */
package com.zalrotor.app.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/** Renders one suggested category card of the landing grid. */
class SearchLandingGridItemContent(
    private val items: List<String>,
    private val onSuggestionClicked: (String) -> Unit,
) {
    @Composable
    fun LazyGridItemScope.invoke(index: Int) {
        // The index must fall within items, and the string read here is what the click passes
        // back.
        val category = items[index]
        CompactCategoryCard(
            category = category,
            onClick = { onSuggestionClicked(category) },
        )
    }
}
