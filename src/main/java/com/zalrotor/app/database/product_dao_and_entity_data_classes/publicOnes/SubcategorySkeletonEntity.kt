package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

// --- Subcategory Entities ---

data class SubcategorySkeletonEntity(
    val id: Int,
    val name: String,
    val mainCategoryId: Int
)
