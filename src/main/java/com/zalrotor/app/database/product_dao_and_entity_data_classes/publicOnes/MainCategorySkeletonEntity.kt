/*
 * Stores named main categories; the composite key lets one id repeat across universeKey values.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

import androidx.room.Entity

@Entity(
    tableName = "main_category_skeletons_table",
    primaryKeys = ["id", "universeKey"]
)
data class MainCategorySkeletonEntity(
    val id: Int,
    val name: String,
    val universeKey: String
)
