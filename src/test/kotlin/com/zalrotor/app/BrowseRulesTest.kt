package com.zalrotor.app

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.category.ui.ErrorState
import app.category.ui.IdleState
import app.ui.filter.FilterState
import app.ui.filter.UpdateLocation
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.databaseRepositories.CategoryPageData
import com.zalrotor.app.databaseRepositories.CategoryViewModel
import com.zalrotor.app.databaseRepositories.PaginationInfo
import com.zalrotor.app.databaseRepositories.ProductSummary
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.filters.filter_ui.FilterRepository
import com.zalrotor.app.home.data.ZalrotorRepositoryImpl
import android.os.Looper
import app.home.data.HomeRepository
import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.NavCategoryEntity
import com.zalrotor.app.home.data.AppUpdateResponse
import com.zalrotor.app.home.data.CarouselItem
import com.zalrotor.app.home.home.ZalrotorViewModel
import com.zalrotor.app.utility_and_data.UiResult
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectionStatus
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityObserver
import io.github.jan.supabase.createSupabaseClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.robolectric.Shadows.shadowOf
import io.github.jan.supabase.exceptions.HttpRequestException
import io.github.jan.supabase.postgrest.Postgrest
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import androidx.room.Room
import com.zalrotor.app.database.ProductDatabase
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryImpl
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Rules under the browsing jobs: how a listing's chosen filters are written into the page
 * request, the county/area filter that narrows the listings, the home carousels' failed calls, and
 * the category listing's paging and start rules. No app start (a plain Application).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseRulesTest {

    /**
     * FilterValue.toJsonElement: each kind is written as its bare JSON value (no class discriminator),
     * as the category page request's dynamic_filters carries it; empty lists of either kind are [].
     */
    @Test
    fun filterValuesAreWrittenAsBareJson() {
        val filters = linkedMapOf(
            "condition" to FilterValue.StringValue("used"),
            "category" to FilterValue.IntValue(11),
            "negotiable" to FilterValue.BooleanValue(true),
            "screen_size" to FilterValue.DoubleValue(6.5),
            "colour" to FilterValue.StringListValue(listOf("Blue", "Black")),
            "storage" to FilterValue.IntListValue(listOf(128, 256)),
        )
        assertEquals(
            """{"condition":"used","category":11,"negotiable":true,"screen_size":6.5,"colour":["Blue","Black"],"storage":[128,256]}""",
            JsonObject(filters.mapValues { it.value.toJsonElement() }).toString()
        )
        assertEquals("[]", FilterValue.StringListValue(emptyList()).toJsonElement().toString())
        assertEquals("[]", FilterValue.IntListValue(emptyList()).toJsonElement().toString())
    }

    /**
     * filter_ui.FilterRepository.updateFilter: each choice overwrites county and area together, so a
     * county chosen after an area (the county picker sends no area) clears that area.
     */
    @Test
    fun locationFilterReplacesCountyAndArea() {
        val repository = FilterRepository()
        assertEquals(FilterState(null, null), repository.filterStateFlow.value)
        repository.updateFilter(UpdateLocation("Kisumu", "Milimani"))
        assertEquals(FilterState("Kisumu", "Milimani"), repository.filterStateFlow.value)
        repository.updateFilter(UpdateLocation("Nairobi", null))
        assertEquals(FilterState("Nairobi", null), repository.filterStateFlow.value)
    }

    /**
     * Home's carousel card (HomeScreenKt.CarouselItem, its composable alone in a plain activity): the picture leaves
     * room in the 200 dp card for the title and subtitle below it.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun carouselCardShowsItsTitleAndSubtitle() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent { app.home.ui.CarouselItem(CarouselItem("c1", "Phone week", "10% off phones", "file:///nonexistent/phone.jpg"), {}) }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        val nodes = composeNodes(screen.get().window.decorView)
        for (text in listOf("Phone week", "10% off phones")) {
            val node = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            assertTrue("$text: ${node.boundsInWindow}", node.boundsInWindow.height > 0f)
        }
        screen.pause().stop().destroy()
    }

    /**
     * ZalrotorRepositoryImpl: a carousel call that cannot reach the backend comes back as a failed
     * Result (which the home turns into the section's retry card), never as a thrown exception.
     */
    @Test
    fun homeCarouselCallsThatFailBecomeFailedResults() {
        val closedPort = ServerSocket(0).use { it.localPort }
        val client = createSupabaseClient("http://127.0.0.1:$closedPort", "anon-key") { install(Postgrest) }
        val repository = ZalrotorRepositoryImpl(client)
        val results = runBlocking {
            listOf(
                repository.fetchHomeOffersCarousel("public"),
                repository.fetchHomeTrendingCarousel("public"),
                repository.fetchHomeNeededCarousel(),
                repository.fetchHomeFeaturedGrid("public"),
            )
        }
        assertTrue(results.toString(), results.all { it.exceptionOrNull() is HttpRequestException })
    }


    /**
     * CategoryViewModel (the listing behind a category, a universe and their filters): a blank universe key
     * is an error and fetches nothing; the page counter and the start key advance only on success, so a failed
     * page is asked for again with the same index and a failed start runs again, a repeated one does not; an
     * unchanged filter reloads nothing, a cleared one drops its key; another universe without a query drops
     * the search query.
     */
    @Test
    fun categoryListingRetriesFailedPagesAndSkipsRepeatedStarts() {
        val calls = mutableListOf<String>()
        val answers = ArrayDeque<Result<CategoryPageData>>()
        val page = Result.success(CategoryPageData(List(2) { ProductSummary("p$it", "Item $it", 100.0, "used", null, null, false, null, null, 1L,
            null, null, null, false, "public", "seller") }, PaginationInfo(100), emptyList()))
        val repository = object : ProductRepository by unused() {
            override suspend fun getSpecializationsForUniverse(universeKey: String) = Result.failure<List<Specialization>>(IllegalStateException("offline"))
            override suspend fun getUniversePageData(universeKey: String, specializationId: Long?, page: Int, filters: Map<String, FilterValue>) =
                answers.removeFirst().also { calls += "$universeKey p$page ${filters.keys.sorted()}" }
        }
        val vm = CategoryViewModel(repository, unused(), SavedStateHandle(), ZalrotorDataStore(RuntimeEnvironment.getApplication(), Json), unused())
        vm.initialize("", null, null, null, "All", null)
        assertEquals(ErrorState("Critical error: Universe key is missing."), vm.state.value.uiState)
        assertEquals(emptyList<String>(), calls)

        answers += listOf(Result.failure(IllegalStateException("down")), page, Result.failure(IllegalStateException("timeout")), page, page)
        repeat(3) { vm.initialize("public", null, null, null, "All", "Galaxy") }
        vm.loadNextPage()
        assertEquals(IdleState, vm.state.value.paginationState)
        repeat(2) { vm.loadNextPage() }
        val galaxy = "[search_query]"
        assertEquals(listOf("public p0 $galaxy", "public p0 $galaxy", "public p1 $galaxy", "public p1 $galaxy", "public p2 $galaxy"), calls)

        calls.clear()
        answers += listOf(page, page, page)
        vm.onFilterChanged("condition", FilterValue.StringValue("used"))
        vm.onFilterChanged("condition", FilterValue.StringValue("used"))
        vm.onFilterChanged("condition", null)
        vm.initialize("seller", null, null, null, "Wholesale", null)
        assertEquals(listOf("public p0 [condition, search_query]", "public p0 $galaxy", "seller p0 []"), calls)
    }

    /**
     * ZalrotorViewModel (home): the home sections load for the user's default market, and a retry of the
     * categories (the home's Retry, or on app open while they still load) runs the repository's forced
     * refresh of the navigation data, whose result the home's categories then show.
     */
    @Test
    fun homeLoadsTheDefaultMarketAndRetryRefreshesCategories() {
        val app = RuntimeEnvironment.getApplication()
        val dataStore = ZalrotorDataStore(app, Json)
        runBlocking { dataStore.savePreferences(AccountPreferences(defaultUniverseKey = "women")) }
        val phones = CategoryWithSubcategories(NavCategoryEntity(1, "Phones", null, "public", null, 0, emptyList()), emptyList())
        // No cache and a failed first sync: the categories stay Loading until a refresh lands.
        val categories = MutableStateFlow<UiResult<List<CategoryWithSubcategories>>>(UiResult.Loading)
        val products = object : ProductRepository by unused() {
            override fun getCategorySummaries() = categories
            override suspend fun forceRefreshNavigationData() { categories.value = UiResult.Success(listOf(phones)) }
        }
        val offerKeys = java.util.Collections.synchronizedList(mutableListOf<String>())
        val vm = homeViewModel(products, dataStore) { key -> Result.success(emptyList<CarouselItem>()).also { offerKeys += key } }
        idleUntil { "women" in offerKeys }
        assertTrue(offerKeys.toString(), "women" in offerKeys)

        assertEquals(UiResult.Loading, vm.mainCategoriesResult.value)
        vm.predictiveOnAppOpen(UiResult.Loading, emptyList())
        idleUntil { vm.allMarketCategories.value.isNotEmpty() }
        assertEquals(listOf(phones), vm.allMarketCategories.value)
    }

    /**
     * ZalrotorViewModel (home): for a user whose default market is not the public one, the first load
     * and the reload of a failed section on app open ask for the user's market, never the public one.
     */
    @Test
    fun homeSectionsLoadAndReloadTheUsersMarketOnly() {
        val app = RuntimeEnvironment.getApplication()
        val dataStore = ZalrotorDataStore(app, Json)
        runBlocking { dataStore.savePreferences(AccountPreferences(defaultUniverseKey = "women")) }
        val products = object : ProductRepository by unused() {
            override fun getCategorySummaries() = MutableStateFlow<UiResult<List<CategoryWithSubcategories>>>(UiResult.Loading)
        }
        val offerKeys = java.util.Collections.synchronizedList(mutableListOf<String>())
        // Community Specials cannot be reached, so the section keeps its error.
        val vm = homeViewModel(products, dataStore) { key -> Result.failure<List<CarouselItem>>(IllegalStateException("offline")).also { offerKeys += key } }
        idleUntil { offerKeys.size >= 2 && vm.homeOffersState.value.errorMessage != null }
        val loads = offerKeys.size
        vm.predictiveOnAppOpen(UiResult.Success(emptyList()), emptyList())
        idleUntil { offerKeys.size > loads }
        assertTrue(offerKeys.toString(), offerKeys.size > loads)
        assertEquals(listOf("women"), offerKeys.distinct())
    }

    /**
     * ProductRepositoryImpl.getCategorySummaries (the home's and the sell form's categories): with nothing
     * cached and the menu's sync failing, the Loading state is followed by an error, not left in place.
     */
    @Test
    fun categoriesWithNoCacheAndAFailedSyncEndInAnError() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ProductDatabase::class.java).allowMainThreadQueries().build()
        val client = createSupabaseClient("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}", "anon-key") { install(Postgrest) }
        val connectivity = object : ConnectivityObserver { override val status = emptyFlow<ConnectionStatus>() }
        val repository = ProductRepositoryImpl(client, db, CoroutineDispatchers(), connectivity, unused())
        val states = runBlocking { withTimeoutOrNull(20_000) { repository.getCategorySummaries().take(2).toList() } }
        db.close()
        assertEquals(states.toString(), UiResult.Loading, states?.first())
        assertTrue(states.toString(), states?.getOrNull(1) is UiResult.Error)
    }

    /**
     * The home's view model over [products]: every home section empty but Community Specials, which
     * answers [offers] for the market asked; no connectivity change, a client on a closed port.
     */
    private fun homeViewModel(products: ProductRepository, dataStore: ZalrotorDataStore, offers: (String) -> Result<List<CarouselItem>>): ZalrotorViewModel {
        val home = object : HomeRepository {
            override suspend fun fetchHomeTrendingCarousel(userUuid: String) = Result.success(emptyList<CarouselItem>())
            override suspend fun fetchHomeOffersCarousel(userUuid: String) = offers(userUuid)
            override suspend fun fetchHomeNeededCarousel() = Result.success(emptyList<CarouselItem>())
            override suspend fun fetchHomeFeaturedGrid(userUuid: String) = Result.success(emptyList<CarouselItem>())
            override suspend fun getAppRequireUpdate(currentVersionCode: Int, platform: String) = AppUpdateResponse()
            override suspend fun getCategoryRestrictionsForUI(universeKey: String) = emptyList<Long>()
            override fun clearCategoryRestrictionFetchGate(universeKey: String) {}
        }
        val client = createSupabaseClient("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}", "anon-key") { install(Postgrest) }
        val connectivity = object : ConnectivityObserver { override val status = emptyFlow<ConnectionStatus>() }
        return ZalrotorViewModel(RuntimeEnvironment.getApplication(), products, SavedStateHandle(), client, home, connectivity, unused(), dataStore)
    }

    /** Runs the main looper until [done], for at most about three seconds. */
    private fun idleUntil(done: () -> Boolean) = repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
}
