/*
 * Holds search results as requests, which is required, and suggestions, which default to empty.
 */
package com.zalrotor.app.search

import kotlinx.serialization.Serializable

@Serializable
data class NeededSearchResponse(
    val requests: List<NeededSearchResult>,
    val suggestions: List<String> = emptyList()
)
