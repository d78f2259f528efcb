/*
 * Holds the screen state for a paged list of needed posts in one MutableStateFlow of
 * NeededScreenState. Context changes, category picks and filter edits all update that state and
 * then go through loadPosts, which reads its filters from appliedFilters and either replaces or
 * appends the list. Each request is tagged with loadRequestVersion, so a response from a
 * superseded request is dropped. Actions that need a user go through checkAuth, which emits a
 * title and subtitle on showAuthPrompt when nobody is signed in. NeededStateObserver and
 * SubcategoryLoader receive this instance and work on its internal fields.
 */
package com.zalrotor.app.pribeRex.presentation

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.filters.FilterRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.needed.repository.NeededRepository
import app.priberex.ui.NeededScreenState
import app.priberex.ui.NeededStateObserver

/**
 * ViewModel dyal l Needed section.
 * Ka-y t-dir l filtrage, l categories, w l community context.
 */
@HiltViewModel
class NeededViewModel @Inject constructor(
    internal val neededRepository: NeededRepository,
    internal val filterRepository: FilterRepository,
    private val userRepository: com.zalrotor.app.authentication.UserRepositoryDefaults,
    // The county and area chosen on the location screens (NeededArea); NeededStateObserver applies them.
    internal val locationFilter: com.zalrotor.app.filters.filter_ui.FilterRepository
) : ViewModel() {

    /**
     * Every loadPosts call increments this counter. Each request keeps its own value and discards
     * its result if the counter has moved on since it started.
     */
    public var loadRequestVersion: Int = 0

    internal val _uiState = MutableStateFlow(NeededScreenState())
    val uiState: StateFlow<NeededScreenState> = _uiState.asStateFlow()

    internal val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Each pair holds the prompt's title first and its subtitle second.
     */
    private val _showAuthPrompt = MutableSharedFlow<Pair<String, String>>()
    val showAuthPrompt: SharedFlow<Pair<String, String>> = _showAuthPrompt.asSharedFlow()

    /**
     * This is the next page to request. A refresh resets it to 1, and each successful page adds
     * one. canLoadMore turns false once a page returns fewer than 12 posts.
     */
    internal var currentPage = 1
    internal var canLoadMore = true

    /**
     * Holds the facets from the last successful facet load, or an empty list if that load failed.
     * They are restored when the category is cleared.
     */
    internal var baseFacets: List<com.zalrotor.app.databaseRepositories.FilterFacet> = emptyList()

    val TAG: String = "NeededViewModel"

    init {
        viewModelScope.launch {
            _uiState.collect {  }
        }
        // NeededStateObserver is given this ViewModel and started inside viewModelScope.
        viewModelScope.launch {
            NeededStateObserver(0, this@NeededViewModel).observe()
        }
    }

    // Update context o les filtres
    fun updateContext(universeKey: String, communityId: String) {
        val current = _uiState.value

        // The universe and community are unchanged and categories are already loaded, so nothing
        // is reset. The only step left is to start a first load if none has finished and none is
        // running.
        if (current.universeKey == universeKey && 
            current.communityFilter == communityId && 
            current.mainCategories.isNotEmpty()) {
            
            // Just ensure posts are loaded if not already
            if (!current.hasLoadedOnce && !current.isLoading) {
                 loadPosts(isRefresh = true)
            }
            return
        }

        // Only the community changed, so categories, selection and filters are kept. Any other
        // change builds a fresh state that keeps only appliedFilters, then refetches facets and
        // categories for the new universe.
        if (current.universeKey == universeKey && current.mainCategories.isNotEmpty()) {
            _uiState.update { it.copy(communityFilter = communityId) }
        } else {
            _uiState.value = NeededScreenState(
                universeKey = universeKey,
                communityFilter = communityId,
                appliedFilters = current.appliedFilters
            )
            
            loadFilterFacets()
            loadMainCategories(universeKey)
        }
        
        // Both paths where the context changed end in a reload from page 1.
        loadPosts(isRefresh = true)
    }

    // savi el main categories
    fun loadMainCategories(universeKey: String) {
        viewModelScope.launch {
            try {
                // k-y t-fetch les main categories
                val categories = neededRepository.getNeededMainCategories(universeKey).getOrThrow()
                _uiState.update { it.copy(mainCategories = categories) }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load needed main categories: ${e.message}")
                _uiState.update { it.copy(error = "Failed to load categories") }
            }
        }
    }

    // Handle category selection ka g-reloadi l posts 
    fun onCategorySelected(categoryId: Long?) {
        // Selecting the current category again is ignored, and that includes null twice, so the
        // list is not reloaded.
        if (_uiState.value.selectedCategoryId == categoryId) return

        // Switching category drops every applied filter, including county, area and search.
        _uiState.update {
            it.copy(
                selectedCategoryId = categoryId,
                appliedFilters = emptyMap()
            )
        }
        Log.d(TAG, "Needed Category selected: $categoryId")
        
        if (categoryId != null) {
            loadSubcategories(categoryId)
            loadPosts(isRefresh = true)
        } else {
            // Clearing the category puts back the facets stored by loadFilterFacets.
            _uiState.update { it.copy(standardAndDynamicFacets = baseFacets) }
            loadPosts(isRefresh = true)
        }
    }

    // Load filter facets from API for the "needed" module
    private fun loadFilterFacets() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingFilters = true) }
            try {
                // The universeKey is read from state when the coroutine runs. updateContext sets
                // the new state before calling this, so the request uses the new key.
                val config = filterRepository.getNeededFilterFacets(_uiState.value.universeKey)
                // A failed load falls back to no facets.
                val base = config.getOrNull() ?: emptyList()
                baseFacets = base
                
                _uiState.update {
                    it.copy(
                        standardAndDynamicFacets = base,
                        isLoadingFilters = false
                    )
                }
            } catch (_: Exception) {
                // On an exception only the spinner is stopped. Earlier facets and baseFacets stay
                // as they were.
                _uiState.update { it.copy(isLoadingFilters = false) }
            }
        }
    }

    // Load needed posts from API
    fun loadPosts(isRefresh: Boolean = false) {
        // A refresh resets paging even while another load is in flight. The version check below
        // then discards the older response.
        if (isRefresh) {
            currentPage = 1
            canLoadMore = true
        }

        val currentState = _uiState.value
        // A next-page load is skipped when there are no more pages or when any load is running. A
        // refresh is never skipped.
        if (!isRefresh && (!canLoadMore || currentState.isLoading || currentState.isLoadingMore)) return

        // The version and page are captured before launching, so later calls cannot change what
        // this request uses.
        val version = ++loadRequestVersion
        val page = currentPage

        val subcategory = currentState.appliedFilters["subcategory"]
        // The subcategory is stored as a string and parsed to Long. A non-numeric value, or one
        // that is not a StringValue, gives null, which means no subcategory filter.
        val subId = (subcategory as? FilterValue.StringValue)?.value?.toLongOrNull()

        val searchQ = currentState.appliedFilters["search_query"]
        val searchStr = (searchQ as? FilterValue.StringValue)?.value

        // A refresh sets isLoading and a page load sets isLoadingMore, so the UI can show
        // different indicators.
        _uiState.update {
            it.copy(
                isLoading = isRefresh,
                isLoadingMore = !isRefresh,
                error = null
            )
        }

        viewModelScope.launch {
            try {
                // The request uses the currentState snapshot taken when loadPosts was called, not
                // the state at the time of the response.
                val response = neededRepository.getNeededPosts(
                    page = page,
                    pageSize = 12,
                    categoryId = currentState.selectedCategoryId,
                    subcategoryId = subId,
                    county = (currentState.appliedFilters["county"] as? FilterValue.StringValue)?.value,
                    area = (currentState.appliedFilters["area"] as? FilterValue.StringValue)?.value,
                    urgency = (currentState.appliedFilters["urgency"] as? FilterValue.StringValue)?.value,
                    communityFilter = currentState.communityFilter,
                    searchQuery = searchStr
                ).getOrThrow()

                // A newer loadPosts started while this request was waiting. Its page must not
                // overwrite the list or be appended to it.
                if (version != loadRequestVersion) {
                    return@launch
                }

                _uiState.update {
                    // A refresh replaces the list, while a page load appends to it. For example,
                    // 12 posts followed by a page of 5 gives 17.
                    val newPosts = if (isRefresh) response else it.posts + response
                    it.copy(
                        posts = newPosts,
                        isLoading = false,
                        isLoadingMore = false,
                        hasLoadedOnce = true
                    )
                }

                // A full page of 12 keeps paging open, while a page of 7 ends it.
                currentPage++
                canLoadMore = response.size >= 12
            } catch (_: Exception) {
                // A stale failure is also ignored, so it cannot clear the loading flags of the
                // newer request.
                if (version != loadRequestVersion) {
                    return@launch
                }
                _uiState.update { it.copy(isLoading = false, isLoadingMore = false, error = "Failed to load posts") }
            }
        }
    }

    private fun loadSubcategories(categoryId: Long) {
        viewModelScope.launch {
            try {
                // The loader gets this ViewModel. Its failures are only logged and never reach
                // uiState.error.
                app.priberex.ui.SubcategoryLoader(this@NeededViewModel).load(categoryId)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load needed subcategories: ${e.message}")
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _isRefreshing.value = true
            loadPosts(isRefresh = true)
            // loadPosts has already set isLoading to true before it returns, so this call waits
            // until the load finishes. It waits whether the load succeeds or fails, or until a
            // newer request completes.
            _uiState.first { !it.isLoading }
            _isRefreshing.value = false
        }
    }

    fun onFiltersExpandedChange(isExpanded: Boolean) {
        _uiState.update { it.copy(isFiltersExpanded = isExpanded) }
    }

    fun onFilterChanged(key: String, value: FilterValue?) {
        _uiState.update {
            // The applied filters are copied into a new map. A null value removes the key, and any
            // other value adds or replaces it.
            val updated = it.appliedFilters.toMutableMap<String, FilterValue>()
            if (value != null) {
                updated[key] = value
            } else {
                updated.remove(key)
            }
            it.copy(appliedFilters = updated)
        }
        // Every filter change reloads the list from page 1.
        loadPosts(isRefresh = true)
    }

    fun onPostSelectedForComments(post: com.zalrotor.app.pribeRex.data.model.NeededPost?) {
        // Passing null closes the comments sheet and clears the selected post.
        _uiState.update {
            it.copy(
                showCommentsSheet = (post != null),
                selectedPostForComments = post
            )
        }
    }

    fun addComment(postId: String, text: String) {
        viewModelScope.launch {
            if (checkAuth("Leave a comment", "Please sign in to join the conversation.")) {
                // The comment is only sent for a signed-in user. On success the count is raised in
                // the local list instead of reloading the posts.
                val result = neededRepository.createNeededComment(postId, text).getOrNull()
                if (result != null) {
                    incrementCommentCount(postId)
                } else {
                    _uiState.update { it.copy(error = "Failed to post comment") }
                }
            }
        }
    }

    fun incrementCommentCount(postId: String) {
        // Only a loaded post whose id matches is changed. If no post matches, the list is left as
        // it is.
        _uiState.update { state ->
            state.copy(
                posts = state.posts.map { post ->
                    if (post.id == postId) post.copy(commentsCount = post.commentsCount + 1) else post
                }
            )
        }
    }

    fun toggleLike(postId: String) {
        viewModelScope.launch {
            if (checkAuth("Like this post", "Sign in to show your support.")) {
                // The like goes to the repository, but the posts in uiState are not changed here.
                neededRepository.toggleNeededPostLike(postId)
            }
        }
    }

    fun setShowBottomSheet(show: Boolean) {
        _uiState.update { it.copy(showBottomSheet = show) }
    }

    fun setFilterForEditing(facet: com.zalrotor.app.databaseRepositories.FilterFacet?) {
        _uiState.update { it.copy(filterForEditing = facet) }
    }

    // Returns true for a signed-in user, otherwise asks the UI to show the sign-in prompt
    suspend fun checkAuth(title: String, subtitle: String): Boolean {
        // A user counts as signed in only when the first identity value has a non-blank user id. A
        // null identity, a null user or a blank id all mean signed out.
        val isUserLoggedIn = !userRepository
            .identityFlow
            .first()
            ?.user
            ?.id
            .isNullOrBlank()
        if (isUserLoggedIn) {
            return true
        }
        // The flow has no replay or buffer, so emit waits for active collectors, and the prompt is
        // lost if nothing is collecting.
        _showAuthPrompt.emit(title to subtitle)
        return false
    }
}
