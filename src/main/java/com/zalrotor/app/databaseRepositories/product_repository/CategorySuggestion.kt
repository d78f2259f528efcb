/*
 * Holds one suggested category, with an optional subcategory and product type, in a form
 * kotlinx.serialization can convert to and from snake_case JSON.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs only category_id and category_name; any other missing key becomes null, and
 * product_type_id is text, unlike the two numeric ids.
 */
@Serializable
data class CategorySuggestion(
    @SerialName("category_id")
    val categoryId: Long,
    @SerialName("category_name")
    val categoryName: String,
    @SerialName("subcategory_id")
    val subcategoryId: Long? = null,
    @SerialName("subcategory_name")
    val subcategoryName: String? = null,
    @SerialName("product_type_id")
    val productTypeId: String? = null,
    @SerialName("product_type_name")
    val productTypeName: String? = null
)
