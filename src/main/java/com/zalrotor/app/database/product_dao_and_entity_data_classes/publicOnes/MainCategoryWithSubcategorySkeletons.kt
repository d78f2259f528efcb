/*
 * Room relation pairing a main category skeleton with all subcategory rows whose
 * parent_main_category_id equals its id.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

import androidx.room.Embedded
import androidx.room.Relation

data class MainCategoryWithSubcategorySkeletons(
    @Embedded val mainCategory: MainCategorySkeletonEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "parent_main_category_id"
    )
    val subcategories: List<SubcategorySkeletonEntity>
)
