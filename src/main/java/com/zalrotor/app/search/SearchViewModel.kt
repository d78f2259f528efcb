/*
 * Holds the search screen's state and runs searches against one of three backends, chosen by the
 * constructor arguments: community posts, needed posts, or product suggestions for a universe. The
 * init block seeds the state from the assisted arguments, starts mirroring recent searches and the
 * private-search flag from the data store, and searches at once when an initial query is given.
 * Searches started by submit or trigger cancel the previous search job, and each search cancels
 * any pending teaser job. Results, the loading flag and fixed error texts all go into one
 * MutableStateFlow, which the UI reads as uiState. Public product searches that return fewer than
 * five products also fetch global teasers in a separate job.
 */
package com.zalrotor.app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.community.data.repository.CommunityRepository
import com.zalrotor.app.community.data.repository.CommunityRepositoryImpl
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryImpl
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener
import com.zalrotor.app.pribeRex.data.repository.NeededRepositoryImpl
import com.zalrotor.app.selling.productMetrics.ProductMetricsCallback
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.needed.repository.NeededRepository
import app.search.ui.SearchUiState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Repositories are injected, while the six assisted values fix which backend and filters this
 * instance searches for its whole life.
 */
@HiltViewModel(assistedFactory = SearchViewModel.Factory::class)
class SearchViewModel @AssistedInject constructor(
    private val productRepository: ProductRepositoryListener,
    private val neededRepository: NeededRepository,
    private val communityRepository: CommunityRepository,
    private val userRepository: UserRepositoryDefaults,
    private val dataStore: ZalrotorDataStore,
    val client: SupabaseClient,
    val impressionTracker: ProductMetricsCallback,
    @Assisted("universeKey") private val universeKey: String,
    @Assisted private val categoryId: Long,
    @Assisted private val specializationId: Long?,
    @Assisted("initialQuery") private val initialQuery: String?,
    @Assisted private val isNeededSearch: Boolean,
    @Assisted("communityId") private val communityId: String
) : ViewModel() {

    /** Builds the view model for one search route; see the route handlers for the arguments. */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("universeKey") universeKey: String,
            categoryId: Long,
            specializationId: Long?,
            @Assisted("initialQuery") initialQuery: String?,
            isNeededSearch: Boolean,
            @Assisted("communityId") communityId: String
        ): SearchViewModel
    }

    /**
     * Only this class writes the state, always through update, so concurrent writers such as the
     * data store collector and a teaser job each change only their own fields.
     */
    private val _uiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()
    /**
     * The follow-up teaser request, kept so a new search or a short query can stop it before stale
     * teasers land.
     */
    private var teaserJob: Job? = null
    /**
     * The running search. Submit and trigger replace it, and a query shorter than two characters
     * cancels it.
     */
    private var searchJob: Job? = null

    init {
        // activeUniverse is set from communityId, not from universeKey.
        _uiState.update { it.copy(
            searchQuery = initialQuery ?: "",
            isNeededSearch = isNeededSearch,
            activeUniverse = communityId
        )}
        loadRecentSearches()
        // Stored in searchJob so that a later submit or trigger cancels this initial search.
        searchJob = viewModelScope.launch {
            // Search right away when the screen opens with a query
            val query = initialQuery
            // A null or whitespace-only query starts nothing and leaves the results empty.
            if (!query.isNullOrBlank()) {
                performSearch(query)
            }
        }
    }

    private fun loadRecentSearches() {
        viewModelScope.launch {
            // combine emits only after both flows have emitted once, then again on every change to
            // either; the empty collect keeps it running for the lifetime of viewModelScope.
            combine(
                dataStore.recentSearchesFlow,
                dataStore.isSearchPrivateFlow
            ) { search, private ->
                _uiState.update { it.copy(recentSearches = search, isPrivateSearch = private) }
            }.collect {}
        }
    }

    fun onSearchQueryChanged(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        // Typing never starts a search. With "a" in the field, running jobs stop and all results
        // and errors clear, while with "ab" only the stored query changes.
        if (query.length < 2) {
            searchJob?.cancel()
            teaserJob?.cancel()
            _uiState.update { it.copy(
                searchResponse = null,
                teaserResponse = null,
                neededResponse = null,
                communityResponse = null,
                isLoading = false,
                errorMessage = null
            )}
        }
    }

    fun onSearchSubmitted(query: String) {
        // Unlike triggerSearch there is no length check, so submitting the single character "a"
        // does search.
        if (query.isBlank()) return
        searchJob?.cancel()
        searchJob = viewModelScope.launch { performSearch(query) }
    }

    fun triggerSearch(query: String) {
        // Checks the stored query, not the argument, so onSearchQueryChanged must run first; with
        // "x" stored this returns even for a long argument.
        if (_uiState.value.searchQuery.length < 2) return
        searchJob?.cancel()
        searchJob = viewModelScope.launch { performSearch(query) }
    }

    /**
     * Branch order decides the backend: universeKey "community" wins over isNeededSearch, which
     * wins over product search. Each successful branch clears the other two responses.
     */
    suspend fun performSearch(query: String) {
        teaserJob?.cancel()
        // Old teasers are cleared so they never appear beside the new results.
        _uiState.update { it.copy(isLoading = true, errorMessage = null, teaserResponse = null) }

        // Null when signed out; the needed and product branches both depend on it.
        val currentUserId = client.auth.currentUserOrNull()?.id

        when {
            // The match is case-sensitive, and this branch always searches public posts only,
            // whoever is signed in.
            universeKey == "community" -> {
                val result = (communityRepository as CommunityRepositoryImpl)
                    .searchPosts(query, "public")

                result.fold(
                    onSuccess = { response ->
                        _uiState.update { it.copy(
                            isLoading = false,
                            communityResponse = CommunitySearchResponse(
                                posts = response.map { post ->
                                    CommunityPostResult(
                                        id = post.id,
                                        text = post.text,
                                        mediaType = post.mediaType,
                                        thumbnailUrl = post.thumbnailUrl,
                                        createdAt = post.createdAt,
                                        authorName = post.author.name ?: "",
                                        authorAvatar = post.author.avatarUrl,
                                    )
                                }
                            ),
                            searchResponse = null,
                            neededResponse = null
                        )}
                    },
                    onFailure = { e ->
                        _uiState.update { it.copy(isLoading = false, errorMessage = sanitizeSearchError(e)) }
                    }
                )
            }

            isNeededSearch -> {
                // Signed-out users search only public needed posts, while signed-in users are
                // filtered by this instance's communityId.
                val visibilityOverride = if (currentUserId == null) "public" else communityId
                // Fetches one page of up to 50 posts, filtered only by the query and the
                // visibility value.
                val needed = (neededRepository as NeededRepositoryImpl)
                    .getNeededPosts(
                        categoryId = null,
                        subcategoryId = null,
                        county = null,
                        area = null,
                        urgency = null,
                        page = 1,
                        pageSize = 50,
                        searchQuery = query,
                        sortOrder = null,
                        communityFilter = visibilityOverride,
                    )

                needed.fold(
                    onSuccess = { posts ->
                        val results = posts.map {
                            // Budgets become Double, and the image is the first media URL, or null
                            // when the post has none.
                            NeededSearchResult(
                                id = it.id,
                                itemName = it.itemName,
                                description = it.description,
                                budgetMin = it.budgetMin?.toDouble(),
                                budgetMax = it.budgetMax?.toDouble(),
                                locationCounty = it.locationCounty,
                                imageUrl = it.mediaUrls.firstOrNull(),
                            )
                        }
                        _uiState.update { it.copy(
                            isLoading = false,
                            neededResponse = NeededSearchResponse(results),
                            searchResponse = null,
                            communityResponse = null
                        )}
                    },
                    onFailure = { e ->
                        _uiState.update { it.copy(isLoading = false, errorMessage = sanitizeSearchError(e)) }
                    }
                )
            }

            else -> {
                // first() waits for the identity flow's first emission; a null identity gives a
                // null status, which denies every role-gated universe.
                val userStatus = (userRepository as UserRepositoryImpl).identityFlow.first()?.status

                // Case-insensitive; any other universe key, such as "public", needs no role.
                val hasAccess = when (universeKey.lowercase()) {
                    "seller" -> userStatus?.isSeller == true
                    "mechanic" -> userStatus?.isMechanic == true
                    "technician" -> userStatus?.isTechnician == true
                    else -> true
                }

                // Signed-out users only pass for "public" in any case. For example, "Seller" with
                // seller status but no session gives access true, yet currentUserId is null and
                // "seller" is not "public", so the join message is shown.
                if (!hasAccess || (currentUserId == null && universeKey.lowercase() != "public")) {
                    _uiState.update { it.copy(
                        isLoading = false,
                        errorMessage = " Join this specialized market to search its listings."
                    )}
                    return
                }

                // Asks for at most 10 suggestions within this instance's category and
                // specialization.
                val result = (productRepository as ProductRepositoryImpl).fetchSearchSuggestions(
                    query = query,
                    universeKey = universeKey,
                    categoryId = categoryId,
                    subcategoryId = specializationId,
                    limit = 10
                )

                result.fold(
                    onSuccess = { response ->
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                searchResponse = response,
                                communityResponse = null,
                                neededResponse = null
                            )
                        }

                        // Cross-context fallback ONLY for Public search with <5 results
                        if (universeKey == "public" && response.products.size < 5) {
                            // With 3 products the teasers are fetched, while with 5 they are not;
                            // the check is an exact match on "public". The job runs outside
                            // searchJob, so cancelling a search leaves it running, and only a
                            // teaserJob cancel stops it, which during the 100 ms delay skips the
                            // request.
                            teaserJob = viewModelScope.launch {
                                delay(100)
                                val teaser = productRepository.searchGlobalTeasers(query, limit = 5)
                                // Changes only teaserResponse, keeping the product results written
                                // above.
                                _uiState.update { state -> state.copy(teaserResponse = teaser) }
                            }
                        }
                    },
                    onFailure = { e ->
                        _uiState.update { it.copy(isLoading = false, errorMessage = sanitizeSearchError(e)) }
                    }
                )
            }
        }
    }
    /**
     * Maps failures to fixed user-facing text, so raw exception messages never reach the UI.
     * Matching is case-insensitive, and a null message gives the generic text. A search cancelled
     * by a newer one (its repository returns the cancellation as a failure) stops here, so it
     * writes no error over the newer search's state.
     */
    private suspend fun sanitizeSearchError(e: Throwable): String {
        currentCoroutineContext().ensureActive()
        val msg = e.message ?: ""
        return when {
            // Substring checks only. For example, "failed to connect: timeout" gives the network
            // text, while "connect timed out" contains none of the phrases and gives the generic
            // text.
            msg.contains("Unable to resolve host", ignoreCase = true) ||
                    msg.contains("ConnectException", ignoreCase = true) ||
                    msg.contains("Network error", ignoreCase = true) ||
                    msg.contains("timeout", ignoreCase = true) -> "Network error. Please check your internet connection."
            else -> "Search temporarily unavailable. Please try again."
        }
    }
}
