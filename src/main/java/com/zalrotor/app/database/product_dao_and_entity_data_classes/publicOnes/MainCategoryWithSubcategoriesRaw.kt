/*
 * Result row of the joined skeleton query, holding the main category's columns plus its
 * subcategories as one JSON array string.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

import androidx.room.ColumnInfo
import androidx.room.Embedded

data class MainCategoryWithSubcategoriesRaw(
    @Embedded val mainCategory: MainCategorySkeletonEntity,
    @ColumnInfo(name = "subcategories_data") val subcategories_data: String? // JSON string of subcategory objects
)
