/*
 * Serializable subcategory suggestion whose snake_case field names map to the Kotlin properties
 * through @SerialName.
 */
package com.zalrotor.app.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubcategorySuggestion(
    @SerialName("subcategory_id") val subcategoryId: Long,
    @SerialName("subcategory_name") val subcategoryName: String,
    @SerialName("parent_category_id") val parentCategoryId: Long,
    @SerialName("parent_category_name") val parentCategoryName: String
)
