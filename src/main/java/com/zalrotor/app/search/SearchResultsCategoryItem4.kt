package com.zalrotor.app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.runtime.Composable

/**
 * Renders the category suggestion at a given index as a card that navigates by category name.
 */
class SearchResultsCategoryItem4(
    private val items: List<CategorySuggestion>,
    private val onNavigateToCategory: Function1<String, Unit>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val category = items[index]
        // The click lambda captures this item's name, so each card navigates to its own category.
        SuggestionCard(
            title = "Search in ${category.name}",
            subtitle = "Browse category",
            icon = Icons.Default.Category,
            onClick = { onNavigateToCategory(category.name) },
        )
    }
}
