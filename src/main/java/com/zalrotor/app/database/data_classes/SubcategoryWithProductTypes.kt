/*
 * Pairs one NavSubcategoryEntity with its list of NavProductTypeEntity values in a single
 * serializable record.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.Serializable

@Serializable
data class SubcategoryWithProductTypes(
    val subcategory: NavSubcategoryEntity,
    val productTypes: List<NavProductTypeEntity>
)
