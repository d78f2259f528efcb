/*
 * Wraps a free-text search query in a one-field serializable object keyed p_query.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SearchDevicesParams(
    @SerialName("p_query") val query: String
)
