package app.search.ui

import com.zalrotor.app.search.CommunitySearchResponse
import com.zalrotor.app.search.NeededSearchResponse
import com.zalrotor.app.search.SearchResponse

/**
 * Defaults give the starting state: an empty query, no responses, not loading and no error;
 * copy() replaces single fields and equality compares all of them.
 */
data class SearchUiState(
    val searchQuery: String = "",
    val recentSearches: List<String> = emptyList(),
    val searchResponse: SearchResponse? = null,
    val teaserResponse: SearchResponse? = null,
    val neededResponse: NeededSearchResponse? = null,
    val communityResponse: CommunitySearchResponse? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isAiSearch: Boolean = false,
    val isNeededSearch: Boolean = false,
    val activeUniverse: String = "public",
    val isPrivateSearch: Boolean = false
)
