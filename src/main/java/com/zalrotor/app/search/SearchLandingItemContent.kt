/*
 * Draws one landing list row as a search item showing the recent search text.
 */
package com.zalrotor.app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Renders one recent search entry of the landing list. */
class SearchLandingItemContent(
    private val items: List<String>,
    private val onRecentSearchClicked: (String) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The text read here goes unchanged to the click callback, so a tap reports exactly what
        // the row shows.
        val recentSearch = items[index]
        ModernSearchItem(
            text = recentSearch,
            onClick = { onRecentSearchClicked(recentSearch) },
        )
    }
}
