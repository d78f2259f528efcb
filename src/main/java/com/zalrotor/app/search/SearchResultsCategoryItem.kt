package com.zalrotor.app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.runtime.Composable
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * Renders the category suggestion at a given index as a card that opens its category.
 */
class SearchResultsCategoryItem(
    private val items: List<CategorySuggestion>,
    private val onNavigateToCategory: (ZalrotorRoute) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val category = items[index]
        // The click action holds this item, so each card opens its own category.
        SuggestionCard(
            title = "Search in ${category.name}",
            subtitle = "Browse category",
            icon = Icons.Default.Category,
            onClick = SearchResultsCategoryClick(onNavigateToCategory, category),
        )
    }
}
