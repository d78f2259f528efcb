/*
 * Carries a category id, name, count and universe key, decoded from snake_case keys by
 * kotlinx.serialization.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding input that lacks any of the four keys throws.
 */
@Serializable
data class CategoryFacet(
    @SerialName("category_id") val categoryId: Long,
    @SerialName("category_name") val categoryName: String,
    @SerialName("count") val count: Long,
    @SerialName("universe_key") val universeKey: String
)
