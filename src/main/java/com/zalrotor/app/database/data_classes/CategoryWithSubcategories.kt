/*
 * Pairs a navigation category with its subcategories; only the category can be reassigned.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.Serializable

@Serializable
data class CategoryWithSubcategories(
    var category: NavCategoryEntity,
    val subcategories: List<SubcategoryWithProductTypes>
)
