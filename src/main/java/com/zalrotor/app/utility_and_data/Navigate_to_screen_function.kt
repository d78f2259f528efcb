/*
 * Builds a CategoryScreen route at one of three depths and hands it to the caller's onNavigate
 * callback. Fields that the chosen depth does not know are left null.
 */
package com.zalrotor.app.utility_and_data

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * Navigate to a universe screen (no category selected)
 */
fun navigateToScreen(onNavigate: (ZalrotorRoute) -> Unit, universeKey : String) {
    // Universe level: only universeKey is set, and categoryId, initialSubcategoryId and
    // categoryName are all null.
    onNavigate(
        ZalrotorRoute.CategoryScreen(
            universeKey = universeKey,
            categoryId = null ,
            initialSubcategoryId = null,
            categoryName = null
        )
    )
}

/**
 * Navigate to category screen (Level 1: Universe → Category)
 */
fun navigateToScreen(onNavigate: (ZalrotorRoute) -> Unit, category: CategoryWithSubcategories ) {
    // universeKey is read from the category itself, so the route's universe always matches that
    // category's.
    onNavigate(
        ZalrotorRoute.CategoryScreen(
            universeKey = category.category.universeKey,
            categoryId = category.category.id,
            initialSubcategoryId = null,
            categoryName = category .category.name
        )
    )
}

/**
 * Navigate to subcategory screen (Level 2: Universe → Category → Subcategory)
 */
fun navigateToScreen(onNavigate: (ZalrotorRoute) -> Unit,  parentCategory: CategoryWithSubcategories, subcategory: SubcategoryWithProductTypes) {
    // The universe, id and name come from parentCategory, and only the id comes from subcategory.
    // Callers must pass a subcategory that belongs to parentCategory, because nothing here
    // verifies it.
    onNavigate(
        ZalrotorRoute.CategoryScreen(
            universeKey = parentCategory.category.universeKey,  // Universe parent
            categoryId = parentCategory.category.id,           // Parent category
            initialSubcategoryId = subcategory.subcategory.id,        // Subcategory
            categoryName = parentCategory.category.name
        )
    )
}
