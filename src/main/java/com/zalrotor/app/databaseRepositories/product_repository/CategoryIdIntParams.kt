package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Params that filter by category, with an Int category id.
 */
@Serializable
data class CategoryIdIntParams(
    @SerialName("p_category_id") val categoryId: Int
)
