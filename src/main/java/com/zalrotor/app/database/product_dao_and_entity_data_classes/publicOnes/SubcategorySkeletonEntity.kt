package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// --- Subcategory Entities ---

@Entity(tableName = "subcategory_skeletons_table")
data class SubcategorySkeletonEntity(
    @PrimaryKey val id: Int,
    val name: String,
    @ColumnInfo(name = "parent_main_category_id") val mainCategoryId: Int
)
