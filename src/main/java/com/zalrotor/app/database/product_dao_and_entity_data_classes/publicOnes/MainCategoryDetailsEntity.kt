/*
 * Room row caching one main category's name with its subcategories, conditions and optional
 * pricing rules stored as JSON text.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "main_category_details_table")
data class MainCategoryDetailsEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    val subcategoriesJson: String,
    val conditionsJson: String,
    val pricingRulesJson: String?
)
