/*
 * Click handler that opens the parent category's screen, naming the chosen subcategory as the one
 * to start on.
 */
package com.zalrotor.app.search

import com.zalrotor.app.navigation.ZalrotorRoute

internal class SearchResultsSubcategoryClick(
    private val onNavigateToCategory: (route: ZalrotorRoute) -> Unit,
    private val subcategory: SubcategorySuggestion,
) : () -> Unit {
    override fun invoke() {
        // The route carries the parent category's id and name, and the subcategory's own id goes
        // only into initialSubcategoryId.
        onNavigateToCategory(
            ZalrotorRoute.CategoryScreen(
                universeKey = "public",
                categoryId = subcategory.parentCategoryId,
                initialSubcategoryId = subcategory.subcategoryId,
                categoryName = subcategory.parentCategoryName,
            )
        )
    }
}
