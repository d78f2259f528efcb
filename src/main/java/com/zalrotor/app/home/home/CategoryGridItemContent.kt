/*
 * Renders one grid cell by casting items[index] to CategoryWithSubcategories and passing it to
 * HomeIconArrangement, with a click that reports that category.
 */
package com.zalrotor.app.home.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import app.home.ui.HomeIconArrangement

@Composable
fun CategoryGridItemContent(
    scope: LazyGridItemScope,
    index: Int,
    items: List<Any?>,
    onCategoryClick: (CategoryWithSubcategories) -> Unit
) {
    with(scope) {
        // Any other item type here throws ClassCastException, so items must hold only categories.
        val category = items[index] as CategoryWithSubcategories
        HomeIconArrangement(subcategories = category,
            onClick = {onCategoryClick(category)}, index = index)
    }
}
