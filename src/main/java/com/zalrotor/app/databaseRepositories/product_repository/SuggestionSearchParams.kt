/*
 * Serializable argument set for a suggestion search, with every field encoded under a p_-prefixed
 * name; only specializationIdContext is optional and defaults to null.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike SuggestCategoryParams, universeKey has no default here, so every caller must pass it.
 */
@Serializable
data class SuggestionSearchParams(
    @SerialName("p_search_term")                val searchTerm: String,
    @SerialName("p_universe_key")               val universeKey: String,
    @SerialName("p_category_id_context")        val categoryIdContext: Long,
    @SerialName("p_specialization_id_context")  val specializationIdContext: Long? = null,
    @SerialName("p_limit")                      val limit: Int
)
