/*
 * Serves catalogue, listing, search, selling and technician data by calling Supabase tables,
 * PostgREST RPCs and one edge function, and keeps the navigation menu in a local database through
 * navMenuDao. Depending on the method, a read either returns a Result, emits UiResult values
 * (Loading, then Success or Error) or throws to the caller. The navigation tree follows one path:
 * syncNavigation fetches get_navigation_data, mapNavigationEntities flattens it, and the DAO write
 * feeds the observed query that getCategorySummaries and getNavigationData collect.
 * refreshInBackground guards that sync with a 30 second cooldown kept in lastSyncTime and a
 * non-waiting Mutex. allMainCategories, specializationCache and cachedFilterFacets hold in-memory
 * copies between calls, and listing pages put the fixed sort and upload-time facets in front of
 * the server's facets.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import com.zalrotor.app.database.ProductDatabase
import com.zalrotor.app.database.data_classes.Attribute
import com.zalrotor.app.database.data_classes.AttributeDefault
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.CategoryDetailsDto
import com.zalrotor.app.database.data_classes.CategoryMetadataDto
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.database.data_classes.NavCategoryDto
import com.zalrotor.app.database.data_classes.NavCategoryEntity
import com.zalrotor.app.database.data_classes.NavProductTypeEntity
import com.zalrotor.app.database.data_classes.NavSubcategoryEntity
import com.zalrotor.app.database.data_classes.Offer
import com.zalrotor.app.database.data_classes.OfferType
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.database.data_classes.Subcategory
import com.zalrotor.app.databaseRepositories.CategoryPageData
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.FilterOption as FacetOption
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.databaseRepositories.SpecializationMenuDto
import com.zalrotor.app.databaseRepositories.UniversePageRequest
import com.zalrotor.app.filters.filter_data_classes.FilterOption
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.image_uploader.ImageUploader
import com.zalrotor.app.search.SearchResponse
import com.zalrotor.app.services.SellerAccount
import com.zalrotor.app.technician.TechnicianPro
import com.zalrotor.app.user.SellerStatus
import com.zalrotor.app.utility_and_data.UiResult
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityObserver
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.rpc
import io.ktor.client.call.body
import io.ktor.http.ContentType
import io.ktor.http.Headers
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Implements both ProductRepository and ProductRepositoryListener, so one instance answers
 * catalogue queries and also receives setAllMainCategories. The state fields below last as long as
 * this instance, and only the navigation menu written through navMenuDao outlives it.
 */
class ProductRepositoryImpl @Inject constructor(
    internal val client: SupabaseClient,
    productDatabase: ProductDatabase,
    private val dispatcher: CoroutineDispatchers,
    internal val connectivityObserver: ConnectivityObserver,
    internal val imageUploader: ImageUploader,
) : ProductRepository, ProductRepositoryListener {

    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Guards syncNavigation inside refreshInBackground. It is only ever tried with tryLock, so a
     * second caller skips the sync instead of queuing behind the first.
     */
    private val syncMutex = Mutex()
    /**
     * Epoch milliseconds of the last successful navigation sync. Because it starts at 0, the first
     * refreshInBackground sees a huge elapsed time and syncs at once. A failed sync leaves it
     * unchanged, so the next call retries without waiting.
     */
    internal var lastSyncTime = 0L
    /**
     * Minimum gap between background syncs. Example: if a sync finished 12 000 ms ago, elapsed 12
     * 000 is less than 30 000, so refreshInBackground skips it and logs "12s ago".
     */
    private val syncCooldownMillis = 30_000L
    private val loadingStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    internal val logTag = "CategorySkeleton"
    internal val navMenuDao = productDatabase.navMenuDao()
    /**
     * Keyed by the universe key exactly as passed in. getSpecializationsForSellerPathSelection
     * lowercases first, so "Mechanic" from that path is stored and found under "mechanic".
     */
    private val specializationCache = mutableMapOf<String, List<Specialization>>()
    /**
     * Filled on the first collection of observeFilterFacets and reused after that. getFilterFacets
     * always builds the same content, so the cached list never needs refreshing.
     */
    private var cachedFilterFacets: List<FilterFacet>? = null

    /**
     * Builds two fixed facets, sort order and upload time, each with four options whose counts are
     * all 0. The sort_by keys are the ones getSortOrder maps to columns. A new list is built on
     * every call, and fetchFacets and both page methods place it ahead of the server facets.
     */
    internal fun getFilterFacets(): List<FilterFacet> {
        return listOf(
            FilterFacet(
                key = "sort_by",
                displayName = "Sort By",
                options = listOf(
                    FacetOption("newest", "Newest First", 0L),
                    FacetOption("price_asc", "Price: Low to High", 0L),
                    FacetOption("price_desc", "Price: High to Low", 0L),
                    FacetOption("oldest", "Oldest First", 0L)
                )
            ),
            FilterFacet(
                key = "upload_time_filter",
                displayName = "Upload Time",
                options = listOf(
                    FacetOption("all_time", "All Time", 0L),
                    FacetOption("last_24_hours", "Last 24 Hours", 0L),
                    FacetOption("last_7_days", "Last 7 Days", 0L),
                    FacetOption("last_30_days", "Last 30 Days", 0L)
                )
            )
        )
    }

    /**
     * Emits exactly one list per collection and then completes. The list is built only while
     * cachedFilterFacets is still null.
     */
    fun observeFilterFacets(): Flow<List<FilterFacet>> = flow {
        val facets = cachedFilterFacets ?: getFilterFacets().also { cachedFilterFacets = it }
        emit(facets)
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the title and description to the vectorize-product edge function joined as "title.
     * description": title "Pump" with description "" is sent as "Pump. ". Returns the embedding of
     * the decoded VectorizeResponse, or null after logging on any exception. With null,
     * uploadProduct still lists the product without an embedding, while suggestCategory turns null
     * into a failure.
     */
    internal suspend fun vectorizeProduct(title: String, description: String): List<Double>? {
        return try {
            val textToEmbed = "$title. $description"
            client.functions.invoke(
                "vectorize-product",
                VectorizeRequest(textToEmbed),
                headers = Headers.build {
                    append("Content-Type", ContentType.Application.Json.toString())
                }
            ).body<VectorizeResponse>().embedding
        } catch (e: Exception) {
            Log.e(logTag, "Failed to vectorize product: ${e.message}")
            null
        }
    }

    // ---- Catalogue and navigation ----

    private var allMainCategories: List<CategoryWithSubcategories> = emptyList()

    /**
     * Returns the list stored by the last setAllMainCategories call or by the last non-empty
     * emission of getCategorySummaries. It is empty until one of them runs.
     */
    override fun getAllMainCategories(): List<CategoryWithSubcategories> = allMainCategories

    /**
     * Overwrites the in-memory list. getCategorySummaries also overwrites it on every non-empty
     * emission, so the next database update can replace a value set here.
     */
    override fun setAllMainCategories(categories: List<CategoryWithSubcategories>) {
        allMainCategories = categories
    }

    /**
     * Cached categories go out at once (Loading when the cache is empty), a refresh runs beside
     * the collection, and each later database update is sent as it lands.
     */
    override fun getCategorySummaries(): Flow<UiResult<List<CategoryWithSubcategories>>> = channelFlow {
        // The one-shot read lets the first emission go out without waiting for the observed query.
        // allMainCategories is updated before sending, so getAllMainCategories matches what the
        // collector sees.
        val cachedData = navMenuDao.getCategorySummariesOneShot()
        if (cachedData.isNotEmpty()) {
            Log.d("SELL_TRACE", "1a. Emitting cached data: ${cachedData.size} categories")
            allMainCategories = cachedData
            send(UiResult.Success(cachedData))
        } else {
            Log.d("SELL_TRACE", "1b. No cache, emitting Loading")
            send(UiResult.Loading)
        }
        // Runs as a child of the channelFlow, so the flow stays open until this child finishes
        // too. After the refresh, an Error is sent only if the database is still empty. The same
        // check applies when the cooldown or the mutex made the refresh skip the sync.
        launch {
            refreshInBackground()
            if (navMenuDao.getCategorySummariesOneShot().isEmpty()) {
                send(UiResult.Error(Exception("No categories available"), "Could not load categories. Please check your connection."))
            }
        }
        // distinctUntilChanged drops repeated equal lists, and empty lists are never forwarded, so
        // an emptied table leaves the last Success in place for the collector.
        navMenuDao.getCategorySummaries().distinctUntilChanged().collect { entityList ->
            Log.d("SELL_TRACE", "2b. DB UPDATE: ${entityList.size} entities")
            if (entityList.isNotEmpty()) {
                allMainCategories = entityList
                send(UiResult.Success(entityList))
            }
        }
    }.catch { e -> handleCategoryLoadError(this, e) }.flowOn(dispatcher.io)

    /**
     * Unlike getCategorySummaries, this sends no Loading and no cached snapshot first. It forwards
     * every database emission, including empty and repeated lists, and it never updates
     * allMainCategories.
     */
    override fun getNavigationData(): Flow<UiResult<List<CategoryWithSubcategories>>> =
        channelFlow<UiResult<List<CategoryWithSubcategories>>> {
            launch { refreshInBackground() }
            navMenuDao.getCategorySummaries().collect { send(UiResult.Success(it)) }
        }
            .catch { e -> handleCategoryLoadError(this, e) }
            .flowOn(dispatcher.io)

    /**
     * Calls syncNavigation directly, bypassing the cooldown and the mutex, and drops its Result.
     * lastSyncTime is not stamped here, so a later refreshInBackground may sync again right away.
     */
    override suspend fun forceRefreshNavigationData() {
        withContext(dispatcher.io) {
            Log.d("Repository", "Force refresh started...")
            syncNavigation()
        }
    }

    /**
     * Called from catch on the two category flows, so the failed upstream has already stopped and
     * whatever this emits is the flow's last value.
     */
    private suspend fun handleCategoryLoadError(
        collector: FlowCollector<UiResult<List<CategoryWithSubcategories>>>,
        e: Throwable
    ) {
        Log.e("SELL_TRACE", "1d. Flow Error: ${e.message}")
        // 1. Load fallback data for UI
        val cached = try { navMenuDao.getCategorySummariesOneShot() } catch (_: Exception) { null }
        // A cache read that throws counts as null, so both an empty cache and a broken one fall
        // through to the Error branch. When cached rows exist, the collector gets stale data as
        // Success and no Error at all.
        if (!cached.isNullOrEmpty()) {
            collector.emit(UiResult.Success(cached))
        } else {
            // 2. Always carry the error forward
            val errorMessage = when {
                // The checks run in order and ignore case, so a message matching several keywords
                // gets the first one's text.
                e.message?.contains("Unable to resolve host", true) == true -> "No internet connection. Please check your network."
                e.message?.contains("timeout", true) == true -> "Request timed out. Please try again."
                e.message?.contains("SSL", true) == true -> "Secure connection failed. Please try again."
                else -> "Could not load categories. Please check your connection."
            }
            // The original Throwable travels with the user message, so collectors can still
            // inspect the cause.
            collector.emit(UiResult.Error(e, errorMessage))
        }
    }

    /**
     * Exceptions are not caught here and reach the caller directly.
     */
    override suspend fun getMainCategories(universeKey: String): List<MainCategory> = withContext(dispatcher.io) {
        client.from("categories").select {
            filter { eq("universe_key", universeKey) }
        }.decodeList<MainCategory>()
    }

    override suspend fun getSubcategories(parentId: Int, universe: String): List<Subcategory> = withContext(dispatcher.io) {
        Log.d(logTag, "Fetching subcategories of $parentId in $universe")
        client.from("subcategories").select {
            filter { eq("category_id", parentId) }
        }.decodeList<Subcategory>()
    }

    // ---- Brands, models, types and attributes (sell flow) ----

    override fun getBrandsFlow(): Flow<UiResult<List<Brand>>> = flow {
        // Loading goes out before the query, and failures are emitted as Error rather than
        // thrown to the collector.
        emit(UiResult.Loading)
        try {
            // Reads from the brands table in the shared schema instead of the client's default
            // schema.
            val brands = client.from("shared", "brands").select().decodeList<Brand>()
            emit(UiResult.Success(brands))
        } catch (e: Exception) {
            Log.e("Repository", "Error fetching brands", e)
            emit(UiResult.Error(e, "Failed to fetch brands."))
        }
    }.flowOn(dispatcher.io)

    /**
     * Emits Loading first, then exactly one of Success or Error.
     */
    override fun getModelsByBrandFlow(brandId: String): Flow<UiResult<List<Model>>> = flow {
        emit(UiResult.Loading)
        try {
            // Try the device_specs table first (uses `id` and `model_name`).
            val realModels = client.postgrest
                .from("device_specs")
                .select(columns = Columns.list("id", "model_name")) {
                    // Only id and model_name are selected, so each DeviceModelDto carries just
                    // those two values.
                    filter { eq("brand_id", brandId) }
                }
                .decodeList<DeviceModelDto>()
            // Only an empty device_specs result triggers the fallback; only this branch sorts.
            val models = if (realModels.isNotEmpty()) {
                // brandId on each Model comes from the argument, because that column was not
                // selected from device_specs.
                realModels
                    .map { Model(id = it.id, brandId = brandId, name = it.modelName) }
                    .sortedWith(ProductNameComparator())
            } else {
                // Fall back to the shared models table.
                client.postgrest
                    .from("shared", "models")
                    .select(columns = Columns.ALL) {
                        filter { eq("brand_id", brandId) }
                    }
                    .decodeList<Model>()
            }
            // Success carries either the sorted device_specs models or the unsorted shared models,
            // and that list may be empty.
            emit(UiResult.Success(models))
        } catch (e: Exception) {
            Log.e(logTag, "Error fetching models for brand $brandId", e)
            emit(UiResult.Error(e, "Failed to fetch models."))
        }
    }.flowOn(dispatcher.io)

    /** Models of one brand matching the query. */
    override suspend fun searchModels(brandId: String, query: String): Result<List<Model>> = try {
        // There is no withContext switch here, so the RPC runs on the caller's context. Any
        // exception other than cancellation becomes a failed Result.
        val response = client.postgrest.rpc(
            "search_models_by_brand",
            SearchModelsParams(brandId, query)
        )
        Result.success(response.decodeAs<List<Model>>())
    } catch (e: Exception) {
        // Coroutine cancellation is rethrown so that it keeps propagating.
        if (e is CancellationException) throw e
        Log.e("SELL_TRACE", "Actual Search Failure: ${e.message}", e)
        Result.failure(e)
    }

    /**
     * Each collection runs the RPC again: Loading first, then Success with the defaults (an empty
     * list too) or Error carrying a message meant for the user.
     */
    override fun getAttributeDefaultsFlow(productTypeId: String, brandId: String, modelId: String): Flow<UiResult<List<AttributeDefault>>> = flow {
        emit(UiResult.Loading)
        try {
            // The modelId argument is passed as the modelName field of AttributeDefaultsParams.
            val response = client.postgrest.rpc(
                function = "get_optimized_attribute_defaults",
                parameters = AttributeDefaultsParams(
                    productTypeId = productTypeId,
                    brandId = brandId,
                    modelName = modelId
                )
            )
            emit(UiResult.Success(response.decodeAs<List<AttributeDefault>>()))
        } catch (e: Exception) {
            Log.e(logTag, "Error fetching attribute defaults", e)
            emit(UiResult.Error(e, "Could not load pre-filled details."))
        }
    }.flowOn(dispatcher.io)

    /**
     * Each collection calls the RPC once. Its rows decode into NavProductTypeEntity, the same type
     * that syncNavigation stores in the local menu.
     */
    override fun getProductTypesForSubcategoryFlow(subcategoryId: Int): Flow<UiResult<List<NavProductTypeEntity>>> = flow {
        emit(UiResult.Loading)
        try {
            val response = client.postgrest.rpc(
                function = "get_product_types_for_subcategory",
                parameters = SubcategoryIdParams(subcategoryId)
            )
            emit(UiResult.Success(response.decodeAs<List<NavProductTypeEntity>>()))
        } catch (e: Exception) {
            Log.e(logTag, "Error fetching product types for subcategory $subcategoryId", e)
            emit(UiResult.Error(e, "Could not load product types."))
        }
    }.flowOn(dispatcher.io)

    /**
     * RPC and decoding errors are logged and returned as a failed Result.
     */
    override suspend fun getCategoryAttributes(categoryId: Long): Result<List<Attribute>> = withContext(dispatcher.io) {
        try {
            Log.d(logTag, "Fetching attributes for category ID: $categoryId")
            // The id is wrapped as a Long in CategoryIdLongParams, while getCategoryMetadata sends
            // its id through an Int wrapper.
            val result = client.postgrest.rpc("get_category_attributes", CategoryIdLongParams(categoryId))
            Result.success(result.decodeAs<List<Attribute>>())
        } catch (e: Exception) {
            Log.e(logTag, "Failed to fetch attributes for category $categoryId", e)
            Result.failure(e)
        }
    }

    /**
     * There is no catch here: RPC or decoding failures are thrown to the caller, unlike
     * getCategoryAttributes, which wraps them in a Result.
     */
    override suspend fun getAttributesForProductType(productTypeId: String): List<Attribute> = withContext(dispatcher.io) {
        client.postgrest.rpc(
            function = "get_attributes_for_product_type",
            parameters = ProductTypeIdParams(productTypeId)
        ).decodeAs<List<Attribute>>()
    }

    /**
     * Emits one list per collection. The flow has no catch, so a failure is thrown to the
     * collector.
     */
    override fun getCategoryFilters(categoryId: Long): Flow<List<FilterOption>> = flow {
        emit(
            client.postgrest.rpc(
                function = "get_category_filters",
                parameters = CategoryIdLongParams(categoryId)
            ).decodeAs<List<FilterOption>>()
        )
    }.flowOn(dispatcher.io)

    /**
     * Failures are thrown to the caller. The reply is decoded as a single CategoryMetadataDto
     * object, not as a list.
     */
    override suspend fun getCategoryMetadata(categoryId: Int): CategoryMetadataDto = withContext(dispatcher.io) {
        client.postgrest.rpc(
            function = "get_category_metadata",
            parameters = CategoryIdIntParams(categoryId)
        ).decodeAs<CategoryMetadataDto>()
    }

    /**
     * runCatching wraps any thrown error from the RPC or the decoding into a failed Result.
     */
    override suspend fun getCategoryDetails(categoryId: Long): Result<CategoryDetailsDto> = withContext(dispatcher.io) {
        runCatching {
            client.postgrest.rpc(
                function = "get_category_details",
                parameters = CategoryIdLongParams(categoryId)
            ).decodeAs<CategoryDetailsDto>()
        }
    }

    // ---- Specializations ----

    override suspend fun getSpecializationMenu(universeKey: String): Result<List<SpecializationMenuDto>> = withContext(dispatcher.io) {
        // The universe key is sent as a JSON object holding the named argument p_universe_key.
        runCatching {
            client.postgrest.rpc(
                function = "get_specialization_menu",
                parameters = buildJsonObject { put("p_universe_key", universeKey) }
            ).decodeAs<List<SpecializationMenuDto>>()
        }
    }

    /**
     * Results are cached per universe key, including an empty list. Failures are not stored, so
     * the next call retries the network.
     */
    override suspend fun getSpecializationsForUniverse(universeKey: String): Result<List<Specialization>> {
        // 1. Check Cache
        specializationCache[universeKey]?.let { cachedList ->
            Log.d(logTag, "Returning cached specializations for universe: $universeKey")
            // The return inside let leaves the whole function, so a cached empty list also skips
            // the network.
            return Result.success(cachedList)
        }
        Log.d(logTag, "Cache miss. Fetching specializations from network for universe: $universeKey")
        return try {
            // 2. Network Call; 'universe_key' matches the DB column
            val dbList = withContext(dispatcher.io) {
                // Only the query is moved to dispatcher.io. The cache read above and the cache
                // write below run on the caller's context.
                client.from("specializations")
                    .select {
                        filter { eq("universe_key", universeKey) }
                    }
                    .decodeList<Specialization>()
            }
            // 3. Save to Cache and Return
            specializationCache[universeKey] = dbList
            Log.d(logTag, "Fetched and cached ${dbList.size} specializations for universe: $universeKey")
            Result.success(dbList)
        } catch (e: Exception) {
            Log.e(logTag, "Failed to fetch specializations for $universeKey", e)
            Result.failure(e)
        }
    }

    /** The seller path ("Mechanic" or "Technician") is the universe whose specializations are offered. */
    override suspend fun getSpecializationsForSellerPathSelection(subType: String): Result<List<Specialization>> =
        getSpecializationsForUniverse(subType.lowercase())

    /** Same call as getSpecializationsForUniverse (the category pager reads it under this name). */
    suspend fun fetchBrands(universeKey: String): Result<List<Specialization>> = getSpecializationsForUniverse(universeKey)

    /**
     * Warms the local navigation menu, which holds the categories of every specialization; the
     * sync cooldown makes the calls for the other specializations no-ops.
     */
    suspend fun prefetchCategories(specializationId: Long) {
        Log.d(logTag, "Prefetching categories for specialization $specializationId")
        // Goes through the same cooldown and mutex as every other refreshInBackground call, so it
        // can return without syncing.
        refreshInBackground()
    }

    /** Categories of the universe that hold matches for the category page, with their counts. */
    suspend fun fetchCategoryFacets(
        universeKey: String,
        categoryId: Long?,
        specializationId: Long?
    ): Result<List<CategoryFacet>> = withContext(dispatcher.io) {
        // A null categoryId or specializationId is put into the JSON object as a null value rather
        // than left out.
        runCatching {
            client.postgrest.rpc(
                function = "get_category_facets",
                parameters = buildJsonObject {
                    put("p_universe_key", universeKey)
                    put("p_category_id", categoryId)
                    put("p_specialization_id", specializationId)
                }
            ).decodeList<CategoryFacet>()
        }
    }

    /** The filter groups of a listing context; the standard sort and time facets when the call fails. */
    suspend fun fetchFacets(
        universeKey: String,
        categoryId: Long?,
        specializationId: Long?
    ): List<FilterFacet> = withContext(dispatcher.io) {
        try {
            // The fixed facets come first, so the list always starts with sort_by and
            // upload_time_filter. When the RPC or the decoding fails, only those two facets are
            // returned.
            getFilterFacets() + client.postgrest.rpc(
                function = "get_filter_facets",
                parameters = buildJsonObject {
                    put("p_universe_key", universeKey)
                    put("p_category_id", categoryId)
                    put("p_specialization_id", specializationId)
                }
            ).decodeList<FilterFacet>()
        } catch (e: Exception) {
            Log.e(logTag, "Failed to fetch facets for $universeKey/$categoryId", e)
            getFilterFacets()
        }
    }

    // ---- Listing pages and search ----

    /**
     * Any failure, including fetching the facets, fails the whole page result.
     */
    override suspend fun getCategoryPageData(
        universeKey: String,
        categoryId: Long,
        page: Int,
        specializationId: Long?,
        filters: Map<String, FilterValue>
    ): Result<CategoryPageData> = withContext(dispatcher.io) {
        try {
            // Example: filters {sort_by: "price_desc", min_price: 100.0, color: "red"} give the
            // sort ("price", "DESC"), a minPrice of 100.0 and dynamicFilters holding only color. A
            // min_price that is not a DoubleValue fails the as? cast and is sent as null, and a
            // subcategory_id of "abc" fails toLongOrNull and is also sent as null.
            val sortBy = filters["sort_by"] as? FilterValue.StringValue
            // A missing sort_by, or one that is not a string value, falls back to "newest".
            val (sortField, sortDir) = getSortOrder(sortBy?.value ?: "newest")
            // Keys with their own request fields are excluded from the generic attribute filters
            val schemaAttributes = filters
                .filterKeys { key ->
                    key !in setOf(
                        "sort_by", "upload_time_filter", "search_query", "subcategory_id",
                        "min_price", "max_price", "specialization_id", "delivery_filter"
                    )
                }
                .mapValues { (_, filterValue) -> filterValue.toJsonElement() }
            // Page size is fixed at 20 rows, and page is passed through unchanged.
            val params = CategoryPageRequest(
                universeKey = universeKey,
                categoryId = categoryId,
                specializationId = specializationId,
                page = page,
                pageSize = 20,
                subcategoryId = (filters["subcategory_id"] as? FilterValue.StringValue)?.value?.toLongOrNull(),
                minPrice = (filters["min_price"] as? FilterValue.DoubleValue)?.value,
                maxPrice = (filters["max_price"] as? FilterValue.DoubleValue)?.value,
                searchQuery = (filters["search_query"] as? FilterValue.StringValue)?.value,
                uploadTimeFilter = (filters["upload_time_filter"] as? FilterValue.StringValue)?.value,
                dynamicFilters = schemaAttributes,
                sortBy = sortField,
                sortDirection = sortDir,
                deliveryFilter = (filters["delivery_filter"] as? FilterValue.StringValue)?.value
            )
            // The whole CategoryPageRequest is serialized as the RPC's arguments. A decode failure
            // of CategoryPageData ends in the catch like any network error.
            val pageData = client.postgrest.rpc("get_category_page_with_filters", params).decodeAs<CategoryPageData>()
            // The available facets are combined with the page's own filters.
            Result.success(pageData.copy(filters = getFilterFacets() + pageData.filters))
        } catch (e: Exception) {
            Log.e(logTag, "Category Page Error", e)
            Result.failure(e)
        }
    }

    override suspend fun getUniversePageData(
        universeKey: String,
        specializationId: Long?,
        page: Int,
        filters: Map<String, FilterValue>
    ): Result<CategoryPageData> = withContext(dispatcher.io) {
        try {
            // The sort is handled as in getCategoryPageData. Unlike that method, subcategory_id
            // and specialization_id are not excluded below, so when present they also travel
            // inside the generic JSON filter map.
            val sortBy = filters["sort_by"] as? FilterValue.StringValue
            val (sortColumn, sortDirection) = getSortOrder(sortBy?.value ?: "newest")
            // Every key not listed here is passed on as a generic JSON filter.
            val technicalFilters = filters.filterKeys { it !in listOf("sort_by", "search_query", "min_price", "max_price", "upload_time_filter", "delivery_filter") }
                .mapValues { it.value.toJsonElement() }
            // Arguments are positional and must follow the constructor order. Pages hold 20 rows.
            val request = UniversePageRequest(
                universeKey,
                0L,
                specializationId,
                page,
                20,
                (filters["min_price"] as? FilterValue.DoubleValue)?.value,
                (filters["max_price"] as? FilterValue.DoubleValue)?.value,
                (filters["search_query"] as? FilterValue.StringValue)?.value,
                (filters["upload_time_filter"] as? FilterValue.StringValue)?.value,
                technicalFilters,
                sortColumn,
                sortDirection,
                (filters["delivery_filter"] as? FilterValue.StringValue)?.value
            )
            // Calls the same RPC as getCategoryPageData, with the UniversePageRequest serialized
            // as its arguments.
            val rawData = client.postgrest.rpc(
                function = "get_category_page_with_filters",
                parameters = request
            ).decodeAs<CategoryPageData>()
            // The fixed facets are placed before the server facets, exactly as in
            // getCategoryPageData.
            Result.success(rawData.copy(filters = getFilterFacets() + rawData.filters))
        } catch (e: Exception) {
            Log.e(logTag, "Universe Page Error", e)
            Result.failure(e)
        }
    }

    override suspend fun getSearchSuggestions(
        searchTerm: String,
        universeKey: String,
        categoryIdContext: Long,
        specializationIdContext: Long?,
        limit: Int
    ): Result<SearchResponse> = withContext(dispatcher.io) {
        // Any failure, decoding included, is logged under TAG and returned as a failed Result.
        try {
            Result.success(
                client.postgrest.rpc(
                    function = "search_products_comprehensive",
                    parameters = SuggestionSearchParams(
                        searchTerm = searchTerm,
                        universeKey = universeKey,
                        categoryIdContext = categoryIdContext,
                        specializationIdContext = specializationIdContext,
                        limit = limit
                    )
                ).decodeAs<SearchResponse>()
            )
        } catch (e: Exception) {
            Log.e(TAG, "Error getting search suggestions: ${e.message}", e)
            Result.failure(e)
        }
    }

    /** Same call as getSearchSuggestions under the search screen's argument names. */
    override suspend fun fetchSearchSuggestions(
        query: String,
        universeKey: String,
        categoryId: Long,
        subcategoryId: Long?,
        limit: Int
    ): Result<SearchResponse> = getSearchSuggestions(query, universeKey, categoryId, subcategoryId, limit)

    /** Results from every open universe for a query; null when the call fails. */
    override suspend fun searchGlobalTeasers(query: String, limit: Int): SearchResponse? = withContext(dispatcher.io) {
        try {
            client.postgrest.rpc(
                function = "search_global_teasers",
                parameters = buildJsonObject {
                    put("p_search_term", query)
                    put("p_limit", limit)
                }
            ).decodeAs<SearchResponse>()
        } catch (e: Exception) {
            Log.e(TAG, "Global teaser search failed: ${e.message}", e)
            null
        }
    }

    /** Nothing is logged here. */
    suspend fun fetchSearchFacets(searchQuery: String): Result<List<CategoryFacet>> = try {
        // There is no dispatcher switch here. The reply is decoded as a JSON array of
        // CategoryFacet.
        val response = client.postgrest.rpc(
            function = "get_global_search_facets",
            parameters = FacetParams(searchQuery)
        )
        Result.success(response.decodeList<CategoryFacet>())
    } catch (e: Exception) {
        Result.failure(e)
    }

    // ---- Selling ----

    override suspend fun getSellerStatus(): Result<SellerStatus> = withContext(dispatcher.io) {
        // The RPC is called without parameters, and a failure becomes a failed Result.
        runCatching {
            client.postgrest.rpc("get_seller_status").decodeAs<SellerStatus>()
        }
    }

    /**
     * Returns null both when no seller_accounts row has this owner_id and when the query throws,
     * so callers cannot tell the two apart.
     */
    override suspend fun getSellerAccount(userId: String): SellerAccount? = withContext(dispatcher.io) {
        try {
            client.from("seller_accounts").select {
                filter { eq("owner_id", userId) }
            }.decodeSingleOrNull<SellerAccount>()
        } catch (e: Exception) {
            Log.e(logTag, "Failed to load seller account of $userId", e)
            null
        }
    }

    override suspend fun getOffersForSeller(sellerId: String): Result<List<Offer>> = withContext(dispatcher.io) {
        runCatching {
            client.from("offers").select {
                filter { eq("seller_id", sellerId) }
            }.decodeList<Offer>()
        }
    }

    /**
     * Reads every offer_types row with no filter.
     */
    override suspend fun getOfferTypes(): Result<List<OfferType>> = withContext(dispatcher.io) {
        runCatching { client.from("offer_types").select().decodeList<OfferType>() }
    }

    override suspend fun createOffer(offer: Offer): Result<Offer> = withContext(dispatcher.io) {
        runCatching {
            // select() inside insert asks for the inserted row back, and decodeSingle turns it
            // into the returned Offer, so the result reflects the row as stored.
            client.from("offers").insert(offer) { select() }.decodeSingle<Offer>()
        }
    }

    override suspend fun processZalrotorDeliveryPayment(sellerId: String, amount: Double): Result<String> = withContext(dispatcher.io) {
        runCatching {
            // The amount is sent as a JSON number, and the RPC's reply is decoded as a plain
            // string.
            client.postgrest.rpc(
                function = "process_zalrotor_delivery_payment",
                parameters = buildJsonObject {
                    put("p_seller_id", sellerId)
                    put("p_amount", amount)
                }
            ).decodeAs<String>()
        }
    }

    /**
     * Uploads the images, turns delivery keys, images and attributes into JSON, and creates the
     * listing through the list_new_product RPC. Progress is reported as 0.1, 0.7, 0.8, 0.9 and
     * then 1.0. On failure the callback stays at the last value reached.
     */
    override suspend fun uploadProduct(
        product: Product,
        attributes: List<AttributeValue>,
        images: List<ProductImageUpload>,
        deliveryOptions: Map<String, Boolean>,
        sellerDeliveryFee: String,
        sellerAcceptsCod: Boolean,
        sellerAcceptsUpfront: Boolean,
        offerId: String,
        onProgress: (Float) -> Unit
    ): Result<Product> = withContext(dispatcher.io) {
        try {
            Log.d(logTag, "--- Starting R2 Product Upload Flow ---")
            Log.d(logTag, "Received deliveryOptions map: $deliveryOptions")
            // 1. Delivery keys: the options switched on, else the product's own keys
            val deliveryKeys = deliveryOptions.filterValues { it }.keys.toList().ifEmpty { product.availableDeliveryKeys }
            val deliveryOptionsJson = Json.encodeToJsonElement(ListSerializer(String.serializer()), deliveryKeys)

            // 2. Upload images in order; one failed image stops the flow before the RPC runs.
            onProgress(0.1f)
            // The uploads run concurrently as children of coroutineScope. If one getOrThrow
            // throws, the scope cancels the rest and the exception reaches the outer catch before
            // the RPC is called. awaitAll returns results in the order of images, which lets
            // mapIndexed below pair each upload with images[index].
            val uploaded = coroutineScope {
                images.map { image -> async { imageUploader.uploadImage(image.imageUrl, "product").getOrThrow() } }
            }.awaitAll()
            Log.d(logTag, "Successfully uploaded ${uploaded.size} images to R2.")
            onProgress(0.7f)

            // 3. Images JSON, each paired with its upload for isProfile
            val mappedProductImages = uploaded.mapIndexed { index, upload ->
                ProductImage(
                    productId = product.id,
                    imageUrl = upload.publicUrl,
                    isProfilePicture = images[index].isProfile,
                    storagePath = upload.objectKey
                )
            }
            // Each ProductImage takes publicUrl as imageUrl and objectKey as storagePath, and the
            // list is encoded as a JSON array with the default Json.
            val imagesJson = Json.encodeToJsonElement(ListSerializer(ProductImage.serializer()), mappedProductImages)

            // 4. Attributes JSON
            val attributesJson = Json.encodeToJsonElement(
                ListSerializer(MapSerializer(String.serializer(), String.serializer())),
                attributes.map { mapOf("attribute_id" to it.attributeId, "value" to it.value) }
            )
            // The attributes are now encoded as objects such as {"attribute_id": "...", "value":
            // "..."}, and an empty attribute list encodes as [].
            onProgress(0.8f)

            // 4.5 AI vector; a null description is vectorized as empty text.
            val listingEmbedding = vectorizeProduct(product.title, product.description ?: "")

            // 5. Build Params; a null price is sent as 0.0.
            val params = ListProductParams(
                title = product.title,
                description = product.description,
                price = product.price ?: 0.0,
                categoryId = product.categoryId,
                availableQuantity = product.availableQuantity,
                county = product.county,
                area = product.area,
                isNegotiable = product.isNegotiable,
                deliveryKeys = deliveryOptionsJson,
                images = imagesJson,
                attributes = attributesJson,
                subcategoryId = product.subcategoryId,
                condition = product.condition,
                brandId = product.brandId,
                modelId = product.modelId,
                productTypeId = product.productTypeId,
                universeKey = product.universeKey,
                specializationId = product.specializationId,
                sellerDeliveryFee = sellerDeliveryFee.toDoubleOrNull(),
                sellerAcceptsCod = sellerAcceptsCod,
                sellerAcceptsUpfront = sellerAcceptsUpfront,
                descriptionEmbedding = listingEmbedding,
                sellerAccountId = product.sellerAccountId,
                isShopToShop = product.isShopToShop,
                wholesalePrice = product.wholesalePrice,
                moq = product.moq
            )
            // In the params above, a sellerDeliveryFee of "150" becomes 150.0 while "" or "12,5"
            // becomes null, and a null embedding from vectorizeProduct is passed on as null.
            onProgress(0.9f)
            // The list_new_product call below sets the schema to zalrotor_api for that request
            // only.
            Log.d(logTag, "Final RPC parameters object: $params (offer: $offerId)")

            // 6. Send through RPC; the created row comes back from the database.
            val newProduct = client.postgrest.rpc(
                function = "list_new_product",
                parameters = params
            ) { schema = "zalrotor_api" }.decodeAs<Product>()
            // Reached only after the RPC returns and decodes as a Product, so 1.0 means the
            // listing call succeeded.
            onProgress(1.0f)
            Log.d(logTag, "--- R2 Product Upload Flow Succeeded ---")
            Result.success(newProduct)
        } catch (e: Exception) {
            Log.e(logTag, "Error during R2 product upload flow", e)
            Result.failure(e)
        }
    }

    /** The seller's listing quota in a universe (for one workspace and category when given). */
    override suspend fun getUsageStats(
        universe: String,
        sellerAccountId: String?,
        categoryId: Long?
    ): Result<UsageStats> {
        // There is no dispatcher switch here. The RPC runs on the caller's context, and failures
        // come back as a failed Result.
        return try {
            val response = client.postgrest.rpc(
                function = "get_listing_usage",
                parameters = GetListingUsageParams(
                    universeKey = universe,
                    sellerAccountId = sellerAccountId,
                    categoryId = categoryId
                )
            )
            Result.success(response.decodeAs<UsageStats>())
        } catch (e: Exception) {
            Log.e(logTag, "getUsageStats failed for universe: $universe", e)
            Result.failure(e)
        }
    }

    /**
     * The embedding is sent as a bracketed text list, e.g. [0.1,0.2,0.3]. When no embedding is
     * produced, this returns failure without calling the RPC.
     */
    internal suspend fun suggestCategory(
        query: String,
        universe: String,
        specializationId: Long?
    ): Result<CategorySuggestion?> {
        // The elvis return exits with a failure when vectorizeProduct returns null, so no RPC is
        // made then. The query is embedded as "query. " because the description passed is empty.
        return try {
            // 1. Vectorize
            val embedding = vectorizeProduct(query, "")
                ?: return Result.failure(Exception("Failed to generate embedding"))
            // 2. RPC with Specialization
            val response = client.postgrest.rpc(
                function = "suggest_product_category",
                parameters = SuggestCategoryParams(
                    embedding = "[" + embedding.joinToString(",") + "]",
                    universeKey = universe,
                    specializationId = specializationId
                )
            )
            // A response that cannot be decoded as one suggestion yields success with null.
            val suggestion = try { response.decodeAs<CategorySuggestion>() } catch (_: Exception) { null }
            Result.success(suggestion)
        } catch (e: Exception) {
            Log.e("ProductRepository", "suggestCategory failed", e)
            Result.failure(e)
        }
    }

    // ---- Devices and technicians ----

    override suspend fun lookupDevices(query: String): Result<List<ObteTecItem>> = withContext(dispatcher.io) {
        // decodeList reads the RPC reply as a JSON array of ObteTecItem, and any failure is logged
        // and returned as a failed Result.
        try {
            val response = client.postgrest.rpc(
                function = "search_devices",
                parameters = SearchDevicesParams(query)
            )
            Result.success(response.decodeList<ObteTecItem>())
        } catch (e: Exception) {
            Log.e(logTag, "Device lookup failed", e)
            Result.failure(e)
        }
    }

    /** Technicians of one specialization in a county (and area), one page at a time. */
    override suspend fun getNearbyTechnicians(
        universeKey: String,
        specKey: String,
        county: String,
        area: String?,
        limit: Int,
        offset: Int
    ): List<TechnicianPro> = withContext(dispatcher.io) {
        // These field names become the named arguments of the database function.
        client.postgrest.rpc(
            function = "find_nearby_technicians",
            parameters = FindTechParams(
                specializationKey = specKey,
                universeKey = universeKey,
                county = county,
                area = area,
                limit = limit,
                offset = offset
            )
        ).decodeAs<List<TechnicianPro>>()
    }

    /** Same call as getNearbyTechnicians, as the technician pager asks for it. */
    suspend fun fetchProductPage(
        pageSize: Int,
        offset: Int,
        specialization: String?,
        universeCategory: String?,
        county: String?,
        area: String?
    ): Result<List<TechnicianPro>> = try {
        // A null universeCategory, specialization or county is sent as an empty string, while a
        // null area stays null. Any exception thrown by getNearbyTechnicians becomes a failed
        // Result here.
        Result.success(getNearbyTechnicians(universeCategory ?: "", specialization ?: "", county ?: "", area, pageSize, offset))
    } catch (e: Exception) {
        Log.e(logTag, "Failed to find professionals", e)
        Result.failure(e)
    }

    /**
     * Fetches the whole navigation tree in one RPC and replaces the local menu through
     * insertSummaryMenu. Exceptions are caught and returned as a failure, so callers act on the
     * Result alone. refreshInBackground uses success to stamp lastSyncTime, and
     * forceRefreshNavigationData ignores the Result.
     */
    internal suspend fun syncNavigation(): Result<Unit> = try {
        val response = client.postgrest.rpc("get_navigation_data").decodeList<NavCategoryDto>()

        // An empty reply is reported as a failure and nothing is written, so the existing cache
        // keeps feeding the category flows and lastSyncTime stays unchanged.
        if (response.isEmpty()) {
            Log.w("Repository", "Network returned empty categories. Aborting sync to protect cache.")
            Result.failure(Exception("No categories found on server"))
        } else {
            val (categories, subcategories, types) = mapNavigationEntities(response)
            // All three lists go to the DAO in one call. That write is what makes the observed
            // query in getCategorySummaries and getNavigationData emit the new tree.
            navMenuDao.insertSummaryMenu(categories, subcategories, types)
            Log.d("Repository", "Navigation cache updated successfully")
            Result.success(Unit)
        }
    } catch (e: Exception) {
        Log.e("Repository", "Sync failed: ${e.message}", e)
        Result.failure(e)
    }

    internal suspend fun refreshInBackground() {
        val elapsed = System.currentTimeMillis() - lastSyncTime
        if (elapsed < syncCooldownMillis) {
            Log.d("Repository", "Sync cooldown active, skipping (${elapsed / 1000}s ago)")
            return
        }
        // Skip instead of waiting when another sync already holds the lock
        if (!syncMutex.tryLock()) {
            Log.d("Repository", "Sync already in progress, skipping")
            return
        }

        // The unlock in finally pairs with the successful tryLock above, so the lock is released
        // after success, timeout and error alike.
        try {
            // withTimeout cancels a sync that runs past 30 000 ms. lastSyncTime is stamped only
            // inside onSuccess, so timeouts and failures leave the cooldown open for the next
            // call.
            withTimeout(30_000L) {
                syncNavigation().onSuccess { lastSyncTime = System.currentTimeMillis() }
            }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is caught before the general Exception clause, so a
            // timeout gets its own log line.
            Log.e("Repository", "Background refresh timed out after 30s")
        } catch (e: Exception) {
            Log.e("Repository", "Background refresh failed silently: ${e.message}", e)
        } finally {
            syncMutex.unlock()
        }
    }

    /**
     * Flattens the DTO tree into the three lists the DAO stores. Example: two categories with
     * three subcategories each, where every subcategory holds two types, give 2 categories, 6
     * subcategories and 12 product types.
     */
    private fun mapNavigationEntities(dtos: List<NavCategoryDto>): Triple<List<NavCategoryEntity>, List<NavSubcategoryEntity>, List<NavProductTypeEntity>> {
        val categories = mutableListOf<NavCategoryEntity>()
        val subcategories = mutableListOf<NavSubcategoryEntity>()
        val types = mutableListOf<NavProductTypeEntity>()

        // A missing displayPriority becomes 0 and missing conditions become an empty list, so the
        // entity never receives null for these two fields.
        dtos.forEach { cat ->
            categories.add(
                NavCategoryEntity(
                    id = cat.id,
                    name = cat.name,
                    imageUrl = cat.imageUrl,
                    universeKey = cat.universeKey,
                    specializationId = cat.specializationId,
                    displayPriority = cat.displayPriority ?: 0,
                    conditions = cat.conditions ?: emptyList()
                )
            )
            // Each subcategory's parent id is set from the enclosing category's id, not read from
            // the subcategory DTO.
            cat.subcategories.forEach { sub ->
                subcategories.add(
                    NavSubcategoryEntity(
                        id = sub.id,
                        parentCategoryId = cat.id,
                        name = sub.name,
                        imageUrl = sub.imageUrl,
                        previewProductImageUrl = sub.previewProductImageUrl
                    )
                )
                // Each product type keeps the parentSubcategoryId the server sent, rather than
                // taking the enclosing sub.id.
                sub.productTypes.forEach { pt ->
                    types.add(
                        NavProductTypeEntity(
                            id = pt.id,
                            parentSubcategoryId = pt.parentSubcategoryId,
                            name = pt.name,
                            canHaveBrand = pt.canHaveBrand,
                            canHaveModel = pt.canHaveModel,
                            isBrandMandatory = pt.isBrandMandatory,
                            isModelMandatory = pt.isModelMandatory
                        )
                    )
                }
            }
        }
        return Triple(categories, subcategories, types)
    }

    /**
     * Maps the sort_by keys from getFilterFacets to a column and a direction: price_asc gives
     * (price, ASC), price_desc gives (price, DESC) and oldest gives (created_at, ASC). newest, and
     * any other key such as all_time, gives (created_at, DESC).
     */
    internal fun getSortOrder(sortBy: String): Pair<String, String> {
        return when (sortBy) {
            "price_asc" -> "price" to "ASC"
            "price_desc" -> "price" to "DESC"
            "oldest" -> "created_at" to "ASC"
            else -> "created_at" to "DESC"
        }
    }

    /**
     * TAG is used only by the two search methods, getSearchSuggestions and searchGlobalTeasers.
     * The other methods log under logTag or under literal tags.
     */
    companion object {
        private const val TAG = "ProductRepository"
    }
}
