/*
 * Click handler that gives the navigation callback a category screen route built from the
 * suggestion's id and name.
 */
package com.zalrotor.app.search

import com.zalrotor.app.navigation.ZalrotorRoute

internal class SearchResultsCategoryClick(
    private val onNavigateToCategory: (route: ZalrotorRoute) -> Unit,
    private val category: CategorySuggestion,
) : () -> Unit {
    override fun invoke() {
        // The universe key here is the literal "public" whatever the category.
        onNavigateToCategory(ZalrotorRoute.CategoryScreen(universeKey = "public", categoryId = category.id, categoryName = category.name))
    }
}
