/*
 * Serializable argument holder whose one search term is written under the key p_search_term.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class FacetParams(
    @SerialName("p_search_term") val searchTerm: String
)
