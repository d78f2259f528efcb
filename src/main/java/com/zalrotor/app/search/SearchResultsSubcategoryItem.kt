/*
 * Builds one subcategory suggestion card from the list and an index; the card names the
 * subcategory and its parent, and its tap goes to the category navigation callback.
 */
package com.zalrotor.app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Style
import androidx.compose.runtime.Composable
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * Renders the subcategory suggestion at a given index as a card naming its parent category.
 */
class SearchResultsSubcategoryItem(
    private val items: List<SubcategorySuggestion>,
    private val onNavigateToCategory: (ZalrotorRoute) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Indexes straight into the list, so the index must lie within items.
        val subcategory = items[index]
        // The click action holds this subcategory, so each card navigates for its own entry.
        SuggestionCard(
            title = "Search in ${subcategory.subcategoryName}",
            subtitle = "From ${subcategory.parentCategoryName}",
            icon = Icons.Default.Style,
            onClick = SearchResultsSubcategoryClick(onNavigateToCategory, subcategory),
        )
    }
}
