/*
 * Gathers the arguments for a listing-usage lookup into one serializable object, encoded under
 * p_-prefixed keys.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only universeKey is required; seller and category default to null when not given.
 */
@Serializable
data class GetListingUsageParams(
    @SerialName("p_universe_key")
    val universeKey: String,

    @SerialName("p_seller_account_id")
    val sellerAccountId: String? = null,

    @SerialName("p_category_id")
    val categoryId: Long? = null
)
