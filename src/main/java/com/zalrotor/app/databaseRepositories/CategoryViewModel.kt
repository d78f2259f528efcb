/*
 * Drives a product listing screen for one universe, optionally narrowed to a category,
 * specialization, subcategory and search query. initialize turns navigation arguments into applied
 * filters. loadSpecializationsAndInitData then picks a specialization, and loadInitData loads page
 * 0 through performNextPage, which routes to the universe or the category repository call. Paging,
 * refresh, retry and filter or specialization changes all end in performNextPage, which updates
 * the paging counters and the state flow the UI collects. The facet flows are all split from one
 * facet list. Pager page, scroll position, the filters-expanded flag and the init key live in
 * SavedStateHandle, so a recreated screen can skip reloading.
 */
package com.zalrotor.app.databaseRepositories

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryImpl
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.selling.productMetrics.ProductMetricsCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.category.ui.CategoryScreenState
import app.category.ui.ErrorState
import app.category.ui.IdleState
import app.category.ui.LoadingState
import app.category.ui.PaginationLoadingState
import app.category.ui.LoadedState

@HiltViewModel
class CategoryViewModel @Inject constructor(
    val productRepository: ProductRepository,
    val impressionTracker: ProductMetricsCallback,
    private val savedStateHandle: SavedStateHandle,
    val dataStore: ZalrotorDataStore,
    val userRepository: UserRepositoryDefaults
) : ViewModel() {

    private val tag = "CategoryViewModel"

    /**
     * Jobs are kept so that a new load, page or search can cancel the one still running.
     */
    private var searchJob: Job? = null
    private var loadJob: Job? = null
    private var pageJob: Job? = null
    /**
     * currentPage is the next page to request, and canLoadMore turns false once the loaded list
     * reaches totalProducts; resetAndLoad puts all three back to their start values.
     */
    private var currentPage = 0
    private var totalProducts = 0L
    private var canLoadMore = true

    /**
     * Set only by initialize; a blank value makes initialize show an error and makes
     * loadInitialData do nothing.
     */
    var universeKey by mutableStateOf("")
        private set

    var categoryId by mutableStateOf<Long?>(null)
        private set

    var categoryNameFromNav by mutableStateOf<String?>(null)
        private set

    // --- Core State Flows ---
    private val _state = MutableStateFlow(
        CategoryScreenState(
            uiState = LoadingState,
            products = emptyList(),
            paginationState = IdleState,
            isRefreshing = false,
            searchFallbackFacets = emptyList(),
            dominantCategoryMatch = null
        )
    )
    val state = _state.asStateFlow()

    // --- Filter State ---
    private val _filterFacets = MutableStateFlow<List<FilterFacet>>(emptyList())
    /**
     * Starts from the filters stored under appliedFilters in saved state, or from an empty map.
     */
    private val _appliedFilters = MutableStateFlow<Map<String, FilterValue>>(
        savedStateHandle.get<Map<String, FilterValue>>("appliedFilters") ?: emptyMap()
    )
    val appliedFilters = _appliedFilters.asStateFlow()

    // --- Specialization State Management ---
    private val _specializations = MutableStateFlow<List<Specialization>>(emptyList())
    val specializations = _specializations.asStateFlow()

    private val _selectedSpecialization = MutableStateFlow<Specialization?>(null)
    val selectedSpecialization = _selectedSpecialization.asStateFlow()

    // --- UI Interaction State ---
    private val _isGridView = MutableStateFlow(true)
    val isGridView = _isGridView.asStateFlow()

    // --- Derived State ---
    val initialSubcategoryFacet: StateFlow<FilterFacet?> = _filterFacets
        .map { it.firstOrNull { facet -> facet.key == "category" } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val categoryFilterFacet: StateFlow<FilterFacet?> = _filterFacets
        .map { facets -> facets.find { it.key == "category" } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Keeps every facet except category and price_range, e.g. facets keyed category, brand and
     * price_range leave only brand.
     */
    val standardAndDynamicFacets: StateFlow<List<FilterFacet>> = _filterFacets
        .map { facets ->
            facets.filter { it.key != "category" && it.key != "price_range" }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Parses the chip value of the category filter to a Long; a missing filter or a non-numeric
     * value gives null.
     */
    val activeSubcategoryId: StateFlow<Long?> = appliedFilters
        .map { filters -> filters["category"]?.getChipValueAsLong()?.toLongOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Finds the active subcategory among the category facet's options by numeric value, so option
     * values 12, 12L, 12.0 or "12" all match id 12. The result is null when no id is applied, no
     * facet exists or no option matches.
     */
    val activeSubcategoryName: StateFlow<String?> =
        combine(initialSubcategoryFacet, activeSubcategoryId) { facet, id ->
            if (id == null) return@combine null
            facet?.options?.find { option ->
                val optionValueAsLong = when (val v = option.value) {
                    is Long -> v
                    is Int -> v.toLong()
                    is Double -> v.toLong()
                    is String -> v.toLongOrNull()
                    else -> null
                }
                optionValueAsLong == id
            }?.displayName
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Emits whatever updatePagerPage writes under the same key, and 0 before the first write.
     */
    val currentPagerPage = savedStateHandle.getStateFlow("currentPagerPage", 0)

    var scrollPosition by mutableIntStateOf(savedStateHandle.get<Int>("scrollPosition") ?: 0)
        private set

    var isFiltersExpanded by mutableStateOf(
        savedStateHandle.get<Boolean>("isFiltersExpanded") == true
    )
        private set

    /**
     * The init key persists in saved state, so after recreation, calling initialize with the same
     * arguments finds it equal and reloads nothing.
     */
    private fun getInitKey(): String? = savedStateHandle.get<String>("initKey")

    fun setInitKey(value: String?) {
        savedStateHandle["initKey"] = value
    }

    /**
     * Reloads only when the joined arguments differ from the stored init key. E.g. universe u1,
     * category 5, name Shoes and all other arguments null join to u1#5#null#null#Shoes#null.
     */
    fun initialize(
        navUniverseKey: String,
        navCategoryId: Long?,
        navSpecializationId: Long?,
        navInitialSubcategoryId: Long?,
        navCategoryName: String?,
        navInitialSearchQuery: String?
    ) {
        // Create a unique key representing the current navigation arguments
        val currentInitKey = listOf(
            navUniverseKey, navCategoryId, navSpecializationId,
            navInitialSubcategoryId, navCategoryName, navInitialSearchQuery
        ).joinToString("#")

        // If the navigation parameters have changed, reset and reload the entire screen
        if (getInitKey() != currentInitKey) {
            // Captured before being overwritten, so the search query is cleared only when the
            // universe or category actually changed.
            val previousUniverseKey = universeKey
            val previousCategoryId = categoryId

            // Set new parameters from navigation
            universeKey = navUniverseKey
            categoryId = navCategoryId
            categoryNameFromNav = navCategoryName

            if (navUniverseKey.isNotBlank()) {
                // Start from the currently applied filters
                val baseFilters = _appliedFilters.value.toMutableMap()
                // Apply initial search query if provided
                if (!navInitialSearchQuery.isNullOrBlank()) {
                    // A navigation query always wins; without one, an existing query survives a
                    // reopen of the same universe and category.
                    baseFilters["search_query"] = FilterValue.StringValue(navInitialSearchQuery)
                } else if (previousUniverseKey != navUniverseKey || previousCategoryId != navCategoryId) {
                    baseFilters.remove("search_query") // Clear search if navigating to a new category/universe
                }
                _appliedFilters.value = baseFilters

                // Launch data loading
                viewModelScope.launch {
                    // Passes forcedDefault so the separate facet fetch is skipped, and passes the
                    // init key, which is stored only once page 0 loads.
                    loadSpecializationsAndInitData(
                        navSpecializationId,
                        navInitialSubcategoryId,
                        forcedDefault = true,
                        initKey = currentInitKey
                    )
                }
            } else {
                _state.update { it.copy(uiState = ErrorState("Critical error: Universe key is missing.")) }
            }
        }
    }

    private suspend fun loadSpecializationsAndInitData(
        navSpecializationId: Long?,
        navInitialSubcategoryId: Long?,
        forcedDefault: Boolean = false,
        initKey: String? = null
    ) {
        // Fetch the specializations of the universe
        val specResponse = productRepository.getSpecializationsForUniverse(universeKey)
        // On failure the previous specialization list stays, and the selection below is made from
        // it.
        if (specResponse.isSuccess) {
            val specs = specResponse.getOrThrow()
            _specializations.value = specs

            // Prefetch the categories of every specialization in the background
            viewModelScope.launch {
                // Prefetching runs in its own coroutine, so the selection and the page load do not
                // wait for it.
                specs.forEach { spec ->
                    (productRepository as ProductRepositoryImpl).prefetchCategories(spec.id)
                }
            }
        }

        // Determine selected spec (Preference: Nav Arg > first available)
        val initialSpec = when {
            // Specific ID provided in navigation
            navSpecializationId != null -> _specializations.value.find { it.id == navSpecializationId }

            // First available specialization in the list
            else -> _specializations.value.firstOrNull()
        }

        // Update State and Trigger Secondary Data Load
        _selectedSpecialization.value = initialSpec

        // The specialization is selected before this call because executeRepoCall reads it for the
        // page request; a navigation id that is not in the list selects null.
        loadInitData(navInitialSubcategoryId, initialSpec, forcedDefault, initKey)
    }

    /**
     * Builds the navigation subcategory filter and loads page 0; initKey is non-null only when the
     * call comes from initialize.
     */
    private suspend fun loadInitData(
        navInitialSubcategoryId: Long?,
        initialSpec: Specialization?,
        forcedDefault: Boolean,
        initKey: String?
    ) {
        // Prepare initial filters based on navigation arguments
        val baseFilters = mutableMapOf<String, FilterValue>()
        // The navigation subcategory becomes the category filter entry, stored as an IntValue.
        if (navInitialSubcategoryId != null) baseFilters["category"] =
            FilterValue.IntValue(navInitialSubcategoryId.toInt())

        // Load the menu data first (this fills _filterFacets)
        if (!forcedDefault) setUpSearchFacets()

        // Hub case: with a navigation subcategory, every applied filter except the search query is
        // replaced by it; without one, the applied filters stay unchanged.
        if (categoryId == null) {
            // Case: General Search / Shopping Hub
            val preservedQuery = _appliedFilters.value["search_query"]

            // Only reset if there are navigation filters to apply
            if (baseFilters.isNotEmpty()) {
                _appliedFilters.value = if (preservedQuery != null) {
                    baseFilters + ("search_query" to preservedQuery)
                } else {
                    baseFilters
                }
            }
            performNextPage(0, initKey)
        } else {
            // Specific category: load products (in the navigation's subcategory, if any), then fallback facets.
            // An opening (initKey) replaces the subcategory; a refresh keeps the one chosen.
            _appliedFilters.value = (if (initKey != null) _appliedFilters.value - "category" else _appliedFilters.value) + baseFilters
            // E.g. applied {category=3, color=red} with subcategory 7 on an opening become
            // {color=red, category=7} before this request; a refresh with no subcategory leaves
            // them as they were.
            performNextPage(0, initKey)

            // Fallback facets load off the main thread after page 0 and replace the state only
            // with a successful, non-empty result, so an empty or failed fetch keeps the current
            // ones.
            viewModelScope.launch(Dispatchers.Default) {

                val response = (productRepository as ProductRepositoryImpl).fetchCategoryFacets(
                    universeKey,
                    categoryId,
                    initialSpec?.id,
                )

                if (response.isSuccess && response.getOrThrow().isNotEmpty()) {
                    _state.update { it.copy(searchFallbackFacets = response.getOrThrow()) }
                }
            }
        }
    }

    private suspend fun setUpSearchFacets() {
        // Fetch the dynamic facets for the current context
        val facetGroups = (productRepository as ProductRepositoryImpl).fetchFacets(universeKey, categoryId, _selectedSpecialization.value?.id)
        _filterFacets.value = facetGroups
    }

    // Fetches one page and advances the page counter on success
    private suspend fun performNextPage(page: Int = currentPage, initKey: String? = null) {
        // page defaults to currentPage, which is the page after the last successful one.
        val result = executeRepoCall(page)
        result.onSuccess { data ->
            // Page 0 replaces the list and the facets; later pages append.
            val products = if (page == 0) data.products else _state.value.products + data.products
            totalProducts = data.pagination.totalProducts
            // E.g. 20 loaded plus 20 new against a total of 45 leaves canLoadMore true; a next
            // page that brings the count to 45 of 45 makes it false.
            canLoadMore = products.size < totalProducts
            if (page == 0) _filterFacets.value = data.filters
            _state.update { it.copy(uiState = LoadedState, products = products) }
            Log.i(tag, "Page $page loaded. Total products now: " + products.size)
        }
        result.onFailure { e ->
            Log.e(tag, "Page $page failed", e)
            // Loaded products stay when a later page fails; a failed first page shows the error.
            if (page == 0) _state.update { it.copy(uiState = ErrorState(e.message ?: "Error")) }
        }
        // The counter advances only on success, so the next loadNextPage requests a failed page
        // again. The init key is also stored only then, so a failed opening is retried by the next
        // initialize with the same arguments.
        if (result.isSuccess) {
            currentPage = page + 1
            if (initKey != null) setInitKey(initKey)
        }
        // Reset on success and failure alike, which releases the guard in loadNextPage.
        _state.update { it.copy(paginationState = IdleState) }
    }

    // Universe-wide listing without a category, category listing otherwise
    @JvmName("executeRepoCall")
    suspend fun executeRepoCall(page: Int) =
        if (categoryId == null) {
            // Specialization and filters are read when the call is made, so each page uses the
            // ones current at that moment.
            productRepository.getUniversePageData(
                universeKey,
                selectedSpecialization.value?.id,
                page,
                appliedFilters.value
            )
        } else {
            productRepository.getCategoryPageData(
                universeKey,
                categoryId!!,
                page,
                selectedSpecialization.value?.id,
                appliedFilters.value
            )
        }

    /**
     * Does nothing until initialize has set a non-blank universe key.
     */
    fun loadInitialData() {
        if (universeKey.isBlank()) {
            return
        }
        resetAndLoad()
    }

    /**
     * Cancelling both jobs keeps a late page from an earlier load from being appended to the
     * cleared list.
     */
    fun resetAndLoad(onFinished: () -> Unit = {}) {
        // Cancel any existing load operation
        loadJob?.cancel()
        pageJob?.cancel()

        loadJob = viewModelScope.launch {
            _state.update {
                it.copy(
                    uiState = LoadingState,
                    products = emptyList(),
                    paginationState = IdleState,
                    isRefreshing = false,
                    searchFallbackFacets = emptyList(),
                    dominantCategoryMatch = null
                )
            }
            // The counters reset inside the job after the state is cleared, so page 0 is requested
            // next.
            currentPage = 0
            totalProducts = 0L
            canLoadMore = true

            // Wait for the first page to finish loading
            performNextPage(0)

            // Runs after the first page attempt, whether it succeeded or failed.
            onFinished()
        }
    }

    fun loadNextPage() {
        // Ignored while a page is loading or after the last page; performNextPage clears the
        // loading flag.
        if (_state.value.paginationState is PaginationLoadingState || !canLoadMore) return

        Log.d(tag, "Loading next page...")
        _state.update { it.copy(paginationState = PaginationLoadingState) } // Set pagination state, not main uiState
        pageJob = viewModelScope.launch {
            performNextPage()
        }
    }

    /**
     * Reselecting the same id is ignored. Otherwise the filters are cleared and the list reloads
     * at once, while the specializations are refetched concurrently with this id, so it is
     * reselected from the fresh list and page 0 loads again.
     */
    fun onSpecializationSelected(specialization: Specialization) {
        if (selectedSpecialization.value?.id == specialization.id) return

        _selectedSpecialization.value = specialization
        viewModelScope.launch {
            loadSpecializationsAndInitData(specialization.id, null)
        }
        _appliedFilters.value = emptyMap()
        resetAndLoad()
    }

    fun onFilterChanged(key: String, value: FilterValue?) {
        // Stop any ongoing search job
        searchJob?.cancel()

        val currentFilters = appliedFilters.value
        val updatedFilters = currentFilters.toMutableMap()

        // Null removes the key. Because the maps are compared by content below, setting a key to
        // its current value or removing an absent key returns without a reload.
        if (value == null) {
            updatedFilters.remove(key)
        } else {
            updatedFilters[key] = value
        }

        // Anti-Loop Guard: If the resulting map is identical to the current one, do nothing.
        // This prevents double-emissions from the UI.
        if (updatedFilters == currentFilters) return

        // Update the state once
        _appliedFilters.value = updatedFilters

        // A query change resets the product list and loads from the first page. The
        // job is cancelled by the next filter change.
        if (key == "search_query") {
            // Search query changed, load products
            searchJob = viewModelScope.launch {
                resetAndLoad()
            }
            return
        }
        resetAndLoad()
    }

    /**
     * Writing the key makes currentPagerPage emit the new page.
     */
    fun updatePagerPage(page: Int) {
        savedStateHandle["currentPagerPage"] = page
    }

    fun retry() {
        Log.d(tag, "Retry clicked")
        resetAndLoad()
    }

    /**
     * isRefreshing guards against overlapping refreshes. With no navigation ids, the first
     * specialization is reselected and page 0 reloads with the current filters; finally clears the
     * flag even if loading throws or is cancelled.
     */
    fun refresh() {
        if (_state.value.isRefreshing) return
        Log.d(tag, "Refresh triggered")
        _state.update { it.copy(isRefreshing = true) }
        viewModelScope.launch {
            try {
                loadSpecializationsAndInitData(
                    forcedDefault = true,
                    navSpecializationId = null,
                    navInitialSubcategoryId = null
                )
            } finally {
                _state.update { it.copy(isRefreshing = false) }
            }
        }

    }

    /**
     * Also kept in saved state, so the field is restored on recreation.
     */
    fun onFiltersExpandedChange(isExpanded: Boolean) {
        isFiltersExpanded = isExpanded
        savedStateHandle["isFiltersExpanded"] = isExpanded
    }

    /**
     * Not saved, so the view returns to grid after recreation.
     */
    fun toggleGridView() {
        _isGridView.value = !_isGridView.value
    }

    /**
     * Saved, so the field's initial value restores the position after recreation.
     */
    fun saveScrollPosition(position: Int) {
        scrollPosition = position
        savedStateHandle["scrollPosition"] = position
    }
}
