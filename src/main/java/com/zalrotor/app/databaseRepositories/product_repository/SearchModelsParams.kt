/*
 * Bundles a brand id, a search query and a result limit into one serializable object.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The p_ keys come from SerialName, so renaming these properties leaves the encoded names
 * unchanged; limit is 20 unless the caller passes another value.
 */
@Serializable
internal data class SearchModelsParams(
    @SerialName("p_brand_id") val brandId: String,
    @SerialName("p_query") val query: String,
    @SerialName("p_limit") val limit: Int = 20
)
