/*
 * Backs the home screen. It loads four home sections (offers, trending, needed and the featured
 * grid) from HomeRepository, each into an items flow and a HomeSectionState flow. It also exposes
 * category summaries, specializations, search text and drawer-preview state to the UI. Most loads
 * use the user's default market key, read from ZalrotorDataStore; callers that need it suspend in
 * userUniverseKey() until the preferences have produced one. Loads start at construction, on every
 * market change, when a connection returns, from retries, on app open and on manual refresh, and
 * all of them go through loadHomeData, which decides for each section whether to fetch again.
 */
package com.zalrotor.app.home.home

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.ui.HomeSectionState
import com.zalrotor.app.user.UserRepository
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import com.zalrotor.app.filters.filter_data_classes.ProductFilters
import com.zalrotor.app.home.data.CarouselItem
import com.zalrotor.app.utility_and_data.UiResult
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectionStatus
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import io.github.jan.supabase.functions.functions
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.coroutines.withContext
import app.home.data.HomeRepository
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument; savedStateHandle is read only in restoreState, to
 * bring back the search text and filters.
 */
@HiltViewModel
class ZalrotorViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val productRepository: ProductRepository,
    private val savedStateHandle: SavedStateHandle,
    val client: SupabaseClient,
    private val zalrotorRepository: HomeRepository,
    val connectivityObserver: ConnectivityObserver,
    val userRepository: UserRepository,
    private val zalrotorDataStore: ZalrotorDataStore,

    ) : ViewModel() {

    private val _homeOffers = MutableStateFlow<List<CarouselItem>>(emptyList())
    val homeOffers: StateFlow<List<CarouselItem>> = _homeOffers.asStateFlow()

    private val _homeOffersState = MutableStateFlow(HomeSectionState<CarouselItem>())
    val homeOffersState: StateFlow<HomeSectionState<CarouselItem>> = _homeOffersState.asStateFlow()

    private val _homeFeatured = MutableStateFlow<List<CarouselItem>>(emptyList())
    val homeFeatured: StateFlow<List<CarouselItem>> = _homeFeatured.asStateFlow()

    private val _homeFeaturedState = MutableStateFlow(HomeSectionState<CarouselItem>())
    val homeFeaturedState: StateFlow<HomeSectionState<CarouselItem>> = _homeFeaturedState.asStateFlow()

    private val _homeNeeded = MutableStateFlow<List<CarouselItem>>(emptyList())
    val homeNeeded: StateFlow<List<CarouselItem>> = _homeNeeded.asStateFlow()

    private val _homeNeededState = MutableStateFlow(HomeSectionState<CarouselItem>())
    val homeNeededState: StateFlow<HomeSectionState<CarouselItem>> = _homeNeededState.asStateFlow()

    private val _homeTrending = MutableStateFlow<List<CarouselItem>>(emptyList())
    val homeTrending: StateFlow<List<CarouselItem>> = _homeTrending.asStateFlow()

    private val _homeTrendingState = MutableStateFlow(HomeSectionState<CarouselItem>())
    val homeTrendingState: StateFlow<HomeSectionState<CarouselItem>> = _homeTrendingState.asStateFlow()

    /**
     * True while at least one of the four section states reports isLoading. It starts as true so
     * the UI shows loading before the first combined value, and it stops watching the states five
     * seconds after its last collector leaves.
     */
    val isHomeSectionsLoading: StateFlow<Boolean> = combine(
        _homeOffersState, _homeTrendingState, _homeNeededState, _homeFeaturedState
    ) { states ->
        states.any { it.isLoading }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = true
    )

    /**
     * Shared Eagerly, so categories start loading with the ViewModel and not with the first screen
     * that reads them; UiResult.Loading is the value until the repository emits.
     */
    val mainCategoriesResult = productRepository.getCategorySummaries().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UiResult.Loading
    )

    /**
     * Flattens the result to a plain list: loading, error and any other result all give an empty
     * list, so an empty list alone does not tell a failure apart from a market with no categories.
     */
    val allMarketCategories = mainCategoriesResult.map { result ->
        when (result) {
            is UiResult.Loading -> emptyList()
            is UiResult.Success<*> -> {
                // The cast cannot check the element type at runtime; a success whose data is null
                // falls back to an empty list.
                val list = (result as? UiResult.Success<List<CategoryWithSubcategories>>)?.data ?: emptyList()
                list
            }

            is UiResult.Error -> emptyList()
            else -> emptyList()
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    /**
     * True only while one manualRefresh call runs, including its 500 ms hold; manualRefresh also
     * reads it to ignore calls that arrive meanwhile.
     */
    private val _isManualRefreshing = MutableStateFlow(false)
    val isManualRefreshing: StateFlow<Boolean> = _isManualRefreshing.asStateFlow()

    private val _specializations = MutableStateFlow<List<Specialization>>(emptyList())
    val specializations: StateFlow<List<Specialization>> = _specializations.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    // Filter state from the drawer
    private val _filterState = MutableStateFlow(ProductFilters())

    // Drawer preview context.
    private val _drawerPreviewCategoryId = MutableStateFlow<Long?>(null)
    val drawerPreviewCategoryId: StateFlow<Long?> = _drawerPreviewCategoryId.asStateFlow()

    private val _drawerPreviewUniverseKey = MutableStateFlow<String?>(null)
    val drawerPreviewUniverseKey: StateFlow<String?> = _drawerPreviewUniverseKey.asStateFlow()

    private val _drawerPreviewSpecializationId = MutableStateFlow<Long?>(null)
    val drawerPreviewSpecializationId: StateFlow<Long?> =
        _drawerPreviewSpecializationId.asStateFlow()

    private val _drawerPreviewLocked = MutableStateFlow(false)
    val drawerPreviewLocked: StateFlow<Boolean> = _drawerPreviewLocked.asStateFlow()

    private val _showUpdateRequired = MutableStateFlow(false)
    val showUpdateRequired: StateFlow<Boolean> = _showUpdateRequired.asStateFlow()

    /**
     * Replaced by checkAppVersion only when the server answers that an update is required.
     */
    private val _updateUrl = MutableStateFlow("https://www.marketplace.example")
    val updateUrl: StateFlow<String> = _updateUrl.asStateFlow()

    // The user's default market, null until the account preferences have been read.
    private val _userUniverseKey = MutableStateFlow<String?>(null)

    /**
     * Suspends until collectUserInfo stores the first key, then returns the current one. Nothing
     * sets it back to null, so later calls return at once.
     */
    private suspend fun userUniverseKey(): String = _userUniverseKey.filterNotNull().first()


    /**
     * The first home load waits in userUniverseKey(), which completes only after collectUserInfo,
     * started below, has read the preferences, so that load runs for the user's market and not for
     * the "public" default.
     */
    init {
        Log.d("ZalrotorViewModel", "ViewModel initialized")

        // Trigger loading of the home sections when the ViewModel is created.
        viewModelScope.launch { loadHomeData(userUniverseKey()) }

        // Fetch specializations immediately for drawer usage.
        fetchAllSpecializations()

        observeConnectivityForRetry()

        collectUserInfo()

        // Runs synchronously, so the search text and filters are restored before init returns.
        restoreState()

        // Check version in background
        val currentCode = currentAppVersionCode()
        // The version code is read on the calling thread; only the server check runs in a launched
        // coroutine.
        checkAppVersion(currentCode)
    }

    private fun collectUserInfo() {
        viewModelScope.launch {
            // The user's default market ("public" when none is set): each new one reloads every home
            // section for it, and categories that failed to load are asked for again.
            zalrotorDataStore.accountPreferencesFlow
                .map { it?.defaultUniverseKey?.takeIf { key -> key.isNotEmpty() } ?: "public" }
                .distinctUntilChanged()
                .collect { universeKey ->
                    _userUniverseKey.value = universeKey
                    // forceAll makes a market change fetch all four sections again even when they
                    // already hold items from the old market; for example, switching from "public"
                    // to "women" replaces every carousel.
                    loadHomeData(universeKey, forceAll = true)
                    // Only a category result that is already an Error is retried here; a load
                    // still in Loading is left to finish.
                    if (mainCategoriesResult.value is UiResult.Error) retryLoadCategorySummaries()
                }
        }
    }

    /**
     * The keys "searchQuery" and "filters" are read once, at construction; a missing key leaves
     * the empty query or the default ProductFilters in place.
     */
    private fun restoreState() {
        val savedSearch = savedStateHandle.get<String>("searchQuery")
        if (savedSearch != null) _searchQuery.value = savedSearch
        val savedFilter = savedStateHandle.get<ProductFilters>("filters")
        if (savedFilter != null) _filterState.value = savedFilter
    }

    private fun currentAppVersionCode(): Int {
        val pm = context.packageManager
        val info = pm.getPackageInfo(context.packageName, 0)

        // From API 28 on, longVersionCode carries versionCodeMajor in its upper 32 bits; toInt
        // keeps the lower 32 bits, the same number versionCode gives on older releases.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode.toInt()
        } else {
            info.versionCode
        }
    }

    private fun fetchAllSpecializations() {
        viewModelScope.launch {
            try {
                // Reads every row of the table with no filter and decodes each one as a
                // Specialization. Any failure, whether network or decoding, leaves the drawer with
                // an empty list rather than the previous one.
                val result = client.from("zalrotor_specialization")
                    .select()
                    .decodeList<Specialization>()
                _specializations.value = result
            } catch (e: Exception) {
                _specializations.value = emptyList()
                Log.e("ZalrotorViewModel", "Specialization fetch error: ${e.message}", e)
            }
        }
    }

    /**
     * Only validated links count. A network that is up but not yet validated returns false, so it
     * neither triggers a retry nor counts as having had a connection.
     */
    fun isConnectionValid(status: ConnectionStatus): Boolean {
        return status == ConnectionStatus.CellularValidated || status == ConnectionStatus.WifiValidated
    }

    private fun observeConnectivityForRetry() {
        viewModelScope.launch {
            // hadConnection lives only in this coroutine and starts false, so the retry fires on
            // each change from not connected to connected, including the first validated status
            // after start.
            var hadConnection = false
            // collectLatest cancels a block still running when a new status arrives, for example
            // one waiting in userUniverseKey(). hadConnection is then not updated for the
            // cancelled status.
            connectivityObserver.status.collectLatest { connectionState ->
                val isConnected = isConnectionValid(connectionState)
                if (isConnected && !hadConnection) {
                    // Only auto-retry on NEW connection to avoid overwriting cache
                    // if the data was already loaded successfully.
                    zalrotorRepository.clearCategoryRestrictionFetchGate("public")
                    zalrotorRepository.clearCategoryRestrictionFetchGate("women")
                    zalrotorRepository.clearCategoryRestrictionFetchGate("men")
                    // Not forced, so only sections that are empty or hold an error are fetched
                    // again.
                    loadHomeData(universeKey = userUniverseKey(), forceAll = false)
                }
                hadConnection = isConnected
            }
        }
    }

    fun checkAppVersion(currentAppVersionCode: Int) {
        viewModelScope.launch {
            // The platform string "website" is passed as it stands. The flag below is only ever
            // raised in this class, never cleared, so once set the prompt stays requested for the
            // ViewModel's lifetime.
            val response = zalrotorRepository.getAppRequireUpdate(currentAppVersionCode, "website")
            if (response.require_update) {
                _updateUrl.value = response.update_url
                _showUpdateRequired.value = true
            }
        }
    }

    /**
     * Resets all four preview fields together, whereas setDrawerPreviewCategory and
     * setDrawerPreviewContext each set only part of them.
     */
    fun clearDrawerPreviewCategory() {
        _drawerPreviewCategoryId.value = null
        _drawerPreviewUniverseKey.value = null
        _drawerPreviewSpecializationId.value = null
        _drawerPreviewLocked.value = false
    }

    suspend fun consumeDarkThemeHomeHint(): Boolean {
        return zalrotorDataStore.consumeDarkThemeHomeHint()
    }

    /**
     * Returns at once, because the work runs in a new coroutine on Dispatchers.IO, and withContext
     * waits for the section children before that coroutine ends. For example, with forceAll false,
     * offers holding 5 items and no error, and trending empty, only trending (plus any other empty
     * or failed section) is fetched.
     */
    fun loadHomeData(
        universeKey: String = "public",
        forceAll: Boolean = false,
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Each section's fetch runs in its own child coroutine and reports its own failure;
                // the try covers the restriction preloads.
                try {
                    // Each section reloads on its own: when forced, when its list is empty, or
                    // when its state holds an error. Sections already loaded without an error are
                    // left alone.
                    if (forceAll || _homeOffers.value.isEmpty() || _homeOffersState.value.errorMessage != null) {
                        launch {
                            loadHomeSection(_homeOffers, _homeOffersState, "Offers failed", "Community Specials failed to load.") {
                                zalrotorRepository.fetchHomeOffersCarousel(universeKey)
                            }
                        }
                    }
                    if (forceAll || _homeTrending.value.isEmpty() || _homeTrendingState.value.errorMessage != null) {
                        launch {
                            loadHomeSection(_homeTrending, _homeTrendingState, "New Arrivals failed", "New Arrivals failed to load.") {
                                zalrotorRepository.fetchHomeTrendingCarousel(universeKey)
                            }
                        }
                    }
                    // The needed section is not given the universe key.
                    if (forceAll || _homeNeeded.value.isEmpty() || _homeNeededState.value.errorMessage != null) {
                        launch {
                            loadHomeSection(_homeNeeded, _homeNeededState, "Needed failed", "Recent Requests failed to load.") {
                                zalrotorRepository.fetchHomeNeededCarousel()
                            }
                        }
                    }
                    if (forceAll || _homeFeatured.value.isEmpty() || _homeFeaturedState.value.errorMessage != null) {
                        launch {
                            loadHomeSection(_homeFeatured, _homeFeaturedState, "Featured grid failed", "Featured products failed to load.") {
                                zalrotorRepository.fetchHomeFeaturedGrid(universeKey)
                            }
                        }
                    }

                    // With forceAll, the gate is cleared for all three markets before the
                    // restriction calls below, just as the connectivity retry does on reconnect.
                    if (forceAll) {
                        zalrotorRepository.clearCategoryRestrictionFetchGate("public")
                        zalrotorRepository.clearCategoryRestrictionFetchGate("women")
                        zalrotorRepository.clearCategoryRestrictionFetchGate("men")
                    }

                    // Preload blocked categories so Home + Drawer flash is prevented next open.
                    zalrotorRepository.getCategoryRestrictionsForUI(universeKey = "public")
                    // These calls run one after another in this coroutine while the section
                    // children run alongside them. The markets are always "public", "women" and
                    // "men", whatever universeKey was passed.
                    zalrotorRepository.getCategoryRestrictionsForUI(universeKey = "women")
                    zalrotorRepository.getCategoryRestrictionsForUI(universeKey = "men")
                } catch (t: Throwable) {
                    Log.e("HOME", "loadHomeData failed: ${t.message}", t)
                }
            }
        }
    }


    /**
     * Loading is set and the old error cleared before the fetch; copy keeps the previous items
     * visible while it runs. Success builds a fresh state from the items; failure keeps the
     * items already shown and adds the error text beside them.
     */
    private suspend fun loadHomeSection(
        items: MutableStateFlow<List<CarouselItem>>,
        state: MutableStateFlow<HomeSectionState<CarouselItem>>,
        logMessage: String,
        errorMessage: String,
        fetch: suspend () -> Result<List<CarouselItem>>,
    ) {
        state.value = state.value.copy(isLoading = true, errorMessage = null)
        val result = fetch()
        result.onSuccess { loaded ->
            items.value = loaded
            // Because this state is built fresh, any other HomeSectionState fields return to their
            // defaults on success; the list goes to both the items flow and the state.
            state.value = HomeSectionState(isLoading = false, items = loaded)
        }
        result.onFailure { throwable ->
            Log.e("ZalrotorViewModel", logMessage, throwable)
            // The items flow is not touched, so a failure after an earlier success still shows the
            // old list.
            state.value = state.value.copy(isLoading = false, errorMessage = errorMessage)
        }
    }

    /**
     * Retry from a section's error card: every section of the given universe loads again.
     */
    fun refreshHomeSections(universeKey: String = "public") {
        loadHomeData(universeKey = universeKey, forceAll = true)
    }

    /**
     * Runs when the category result changes on app open: categories still loading, or failed with
     * nothing cached, are fetched again, and any home section left with an error reloads.
     */
    fun predictiveOnAppOpen(
        categoriesResult: UiResult<List<CategoryWithSubcategories>>,
        categories: List<CategoryWithSubcategories>,
    ) {
        // && binds tighter than ||, so a retry happens on Loading, or on Error only when no
        // categories are cached; for example, an Error with 3 cached categories does nothing.
        if (categoriesResult is UiResult.Loading ||
            categoriesResult is UiResult.Error && categories.isEmpty()
        ) {
            retryLoadCategorySummaries()
        }
        if (_homeOffersState.value.errorMessage != null ||
            _homeTrendingState.value.errorMessage != null ||
            _homeFeaturedState.value.errorMessage != null ||
            _homeNeededState.value.errorMessage != null
        ) {
            // Not forced, so only failed or empty sections reload, for the user's market once it
            // is known.
            viewModelScope.launch { loadHomeData(userUniverseKey()) }
        }
    }

    /**
     * Starts as dark until setBackgroundTone reports the actual tone.
     */
    private val _isBackgroundDark = MutableStateFlow(true)
    val isBackgroundDark: StateFlow<Boolean> = _isBackgroundDark.asStateFlow()

    fun setBackgroundTone(isDark: Boolean) {
        _isBackgroundDark.value = isDark
    }

    fun manualRefresh() {
        // A second call while a refresh is still running is ignored.
        if (_isManualRefreshing.value) return

        viewModelScope.launch {
            _isManualRefreshing.value = true
            try {
                // Check if we need forced refresh
                val needsForce =
                    _homeTrending.value.isEmpty() || _homeFeatured.value.isEmpty() || _homeNeeded.value.isEmpty() || _homeOffers.value.isEmpty()

                // needsForce is true when any one section is empty, and then all four fetch again;
                // for example, trending empty with the other three loaded reloads all of them. The
                // call only launches the load, so the refresh does not wait for the data.
                loadHomeData(universeKey = userUniverseKey(), forceAll = needsForce)

                // Revalidate restrictions in background without blocking UI.
                viewModelScope.launch {
                    // These three launches run alongside the same restriction calls that
                    // loadHomeData already makes, and nothing here awaits them.
                    zalrotorRepository.getCategoryRestrictionsForUI(universeKey = "public")
                }
                viewModelScope.launch {
                    zalrotorRepository.getCategoryRestrictionsForUI(universeKey = "women")
                }
                viewModelScope.launch {
                    zalrotorRepository.getCategoryRestrictionsForUI(universeKey = "men")
                }

                // Minimum spinner display time for better UX
                delay(500)
            } finally {
                // finally clears the flag even when the coroutine is cancelled, for example while
                // it is still waiting for the market key when the ViewModel is cleared.
                _isManualRefreshing.value = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("ZalrotorViewModel", "ViewModel cleared")
    }

    fun retryLoadCategorySummaries() {
        viewModelScope.launch {
            // The refreshed categories reach mainCategoriesResult through the repository's cache;
            // a failure is only logged.
            try {
                productRepository.forceRefreshNavigationData()
            } catch (e: Exception) {
                Log.e("ZalrotorViewModel", "Retry failed", e)
            }
        }
    }

    fun setDrawerPreviewCategory(categoryId: Long?) {
        _drawerPreviewCategoryId.value = categoryId
    }

    /**
     * Asks the request-account-deletion function to mail a deletion code; the result is the masked
     * address it went to ("your email" when the answer names none).
     */
    suspend fun sendDeleteVerificationCode(): Result<String> = try {
        // Any exception from the invoke or from reading the body becomes Result.failure.
        val body = client.functions.invoke("request-account-deletion").bodyAsText()
        // Parsing is wrapped on its own, so a body that is not JSON, is not an object, or lacks
        // maskedEmail still succeeds, with the fallback text.
        val maskedEmail = runCatching {
            Json.parseToJsonElement(body).jsonObject["maskedEmail"]?.jsonPrimitive?.content
        }.getOrNull() ?: "your email"
        Result.success(maskedEmail)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** The account is gone: this device's stored preferences, drafts and token go with it. */
    fun onAccountDeleted() {
        // Launched in viewModelScope, so the clearing is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch { zalrotorDataStore.clearPreferences() }
    }

    /**
     * Sets the preview's market, specialization and lock, and leaves the category id as
     * setDrawerPreviewCategory last set it.
     */
    fun setDrawerPreviewContext(
        universeKey: String,
        specializationId: Long?,
        locked: Boolean,
    ) {
        _drawerPreviewUniverseKey.value = universeKey
        _drawerPreviewSpecializationId.value = specializationId
        _drawerPreviewLocked.value = locked
    }
}
