package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Params that filter by category — Long variant.
 */
@Serializable
data class CategoryIdLongParams(
    @SerialName("p_category_id") val categoryId: Long
)
