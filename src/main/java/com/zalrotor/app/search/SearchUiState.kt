/*
 * Immutable search state; defaults mean an empty query with no results, no loading and no error.
 */
package com.zalrotor.app.search

data class SearchUiState(
    val searchQuery: String = "",
    val recentSearches: List<String> = emptyList(),
    val searchResponse: SearchResponse? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
