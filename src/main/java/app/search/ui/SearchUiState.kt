package app.search.ui

import com.zalrotor.app.search.CommunitySearchResponse
import com.zalrotor.app.search.NeededSearchResponse
import com.zalrotor.app.search.SearchResponse

/**
 * Every field is required with no defaults; copy() replaces single fields and equality compares
 * all of them.
 */
data class SearchUiState(
    val searchQuery: String,
    val recentSearches: List<String>,
    val searchResponse: SearchResponse?,
    val teaserResponse: SearchResponse?,
    val neededResponse: NeededSearchResponse?,
    val communityResponse: CommunitySearchResponse?,
    val isLoading: Boolean,
    val errorMessage: String?,
    val isAiSearch: Boolean,
    val isNeededSearch: Boolean,
    val activeUniverse: String
)
