package com.zalrotor.app.databaseRepositories.product_repository

import android.net.Uri
import android.util.Log
import auth.LoginHandler
import com.zalrotor.app.database.ProductDatabase
import com.zalrotor.app.database.data_classes.NavCategoryDto
import com.zalrotor.app.database.data_classes.NavCategoryEntity
import com.zalrotor.app.database.data_classes.NavProductTypeEntity
import com.zalrotor.app.database.data_classes.NavSubcategoryEntity
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.FilterOption
import com.zalrotor.app.search.SearchResponse
import internet_connectivity.ConnectivityRepository
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import io.ktor.client.call.body
import io.ktor.http.ContentType
import io.ktor.http.Headers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import app.upload.ImageUploader

class ProductRepositoryImpl(
    internal val client: SupabaseClient,
    productDatabase: ProductDatabase,
    private val dispatcher: DispatcherProvider,
    private val connectivityObserver: ConnectivityRepository,
    private val imageUploader: ImageUploader,
) : ProductRepositoryListener {

    private val json = Json { ignoreUnknownKeys = true }
    private val syncMutex = Mutex()
    private var lastSyncTime = 0L
    private val syncCooldownMillis = 30_000L
    private val loadingStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    internal val logTag = "CategorySkeleton"
    private val navMenuDao = productDatabase.navMenuDao()
    private val cache = mutableMapOf<String, List<Product>>()
    private var cachedFilterFacets: List<FilterFacet>? = null

    internal fun getFilterFacets(): List<FilterFacet> {
        return listOf(
            FilterFacet(
                key = "sort_by",
                label = "Sort By",
                options = listOf(
                    FilterOption("newest", "Newest First", 0L),
                    FilterOption("price_asc", "Price: Low to High", 0L),
                    FilterOption("price_desc", "Price: High to Low", 0L),
                    FilterOption("oldest", "Oldest First", 0L)
                )
            ),
            FilterFacet(
                key = "upload_time_filter",
                label = "Upload Time",
                options = listOf(
                    FilterOption("all_time", "All Time", 0L),
                    FilterOption("last_24_hours", "Last 24 Hours", 0L),
                    FilterOption("last_7_days", "Last 7 Days", 0L),
                    FilterOption("last_30_days", "Last 30 Days", 0L)
                )
            )
        )
    }

    override fun observeFilterFacets(): Flow<List<FilterFacet>> = flow {
        val facets = cachedFilterFacets ?: getFilterFacets().also { cachedFilterFacets = it }
        emit(facets)
    }.flowOn(Dispatchers.IO)

    override fun observeNavigationData(): Flow<List<NavCategoryEntity>> = channelFlow {
        navMenuDao.getSummaryMenuSse().collect { send(it) }
    }
        .onStart { refreshInBackground() }
        .flowOn(Dispatchers.IO)

    override suspend fun refreshCatalog(): Result<Unit> = withContext(Dispatchers.IO) {
        syncNavigation()
    }

    private suspend fun vectorizeProduct(title: String, description: String): List<Double>? {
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

    override suspend fun fetchFilteredProducts(
        categoryId: String,
        ownerId: Long,
        pageNumber: Int,
        brandId: Long?,
        filters: Map<String, Any?>
    ): Result<List<Product>> = withContext(dispatcher.io) {
        runCatching {
            val (sortColumn, sortDirection) = getSortOrder(filters["sort_by"] as? String ?: "")
            client.postgrest.rpc(
                function = "get_products_by_category_page",
                parameters = CategoryPageWithFiltersParams(
                    targetCategoryId = categoryId,
                    targetOwnerId = ownerId,
                    pageNumber = pageNumber,
                    sortColumn = sortColumn,
                    sortDirection = sortDirection,
                    dynamicWhereSql = filters["dynamic_where_sql"] as? String ?: "1=1",
                    searchMinPrice = (filters["min_price"] as? Number)?.toDouble(),
                    searchMaxPrice = (filters["max_price"] as? Number)?.toDouble(),
                    searchBrandId = brandId,
                    searchModelId = (filters["model_id"] as? Number)?.toLong(),
                    searchCityId = (filters["city_id"] as? Number)?.toLong(),
                    searchCounty = filters["county"] as? String,
                    searchNeighborhood = filters["neighborhood"] as? String,
                    searchLandmark = filters["landmark"] as? String
                )
            ).decodeList<Product>()
        }
    }

    override suspend fun fetchSearchResults(
        searchTerm: String,
        brandId: Long?,
        pageNumber: Int,
        filters: Map<String, Any?>
    ): Result<List<Product>> = withContext(dispatcher.io) {
        runCatching {
            client.postgrest.rpc(
                function = "search_products_by_text",
                parameters = TextSearchParams(
                    searchTerm = searchTerm,
                    searchBrandId = brandId,
                    pageNumber = pageNumber,
                    dynamicFilters = filters["dynamic_filters"]?.toString() ?: "{}"
                )
            ).decodeList<Product>()
        }
    }

    override suspend fun saveProduct(
        product: Product,
        imageUris: ArrayList<Uri>,
        existingImageUrls: List<String>,
        options: Map<String, String>,
        productTypeId: String,
        isUpdate: Boolean,
        shouldUpdatePrice: Boolean,
        onLoginHandler: LoginHandler
    ): Result<Unit> = withContext(dispatcher.io) {
        runCatching {
            client.postgrest.from("products").upsert(product)
            Unit
        }
    }

    override fun observeProduct(productId: String): Flow<Product?> = flow {
        emit(fetchProductDetail(productId).getOrNull())
    }.flowOn(dispatcher.io)

    override suspend fun fetchSearchSuggestions(
        searchTerm: String,
        searchCategoryId: String,
        searchOwnerId: Long,
        searchBrandId: Long?,
        searchLimit: Int
    ): Result<SearchResponse> {
        return try {
            Result.success(
                client.postgrest.rpc(
                    function = "search_products_comprehensive",
                    parameters = SuggestionSearchParams(
                        searchTerm = searchTerm,
                        searchCategoryId = searchCategoryId,
                        searchOwnerId = searchOwnerId,
                        searchBrandId = searchBrandId,
                        searchLimit = searchLimit
                    )
                ).decodeAs<SearchResponse>()
            )
        } catch (e: Exception) {
            Log.e(TAG, "Error getting search suggestions: ${e.message}", e)
            Result.failure(e)
        }
    }

    override suspend fun fetchBrands(categoryId: String): Result<List<Brand>> = withContext(dispatcher.io) {
        runCatching {
            client.postgrest.rpc(
                "get_popular_brands",
                SearchBrandRequest(categoryId)
            ).decodeList<Brand>()
        }
    }

    override suspend fun fetchProductsByIds(vendorId: String, slugs: List<String>): Result<List<Product>> = withContext(dispatcher.io) {
        runCatching {
            client.postgrest.from("products").select {
                filter {
                    (Product::slug isIn slugs)
                    eq("owner_id", vendorId)
                }
            }.decodeList<Product>()
        }
    }

    override suspend fun fetchRelatedProducts(productId: String, embedding: String, vendorId: Long?): Result<List<Product>> = withContext(dispatcher.io) {
        runCatching {
            client.postgrest.rpc(
                function = "search_related_products",
                parameters = RelatedProductsParams(
                    queryVector = embedding.split(",").map { it.trim().toDouble() },
                    currentProductId = productId,
                    filterOwnerId = vendorId
                )
            ).decodeList<Product>()
        }
    }

    override suspend fun fetchSimilarProducts(embedding: String, productCategoryId: String, ownerId: Long?): Result<List<Product>> = withContext(dispatcher.io) {
        runCatching {
            client.postgrest.rpc(
                function = "search_similar_products",
                parameters = SimilarProductsParams(
                    queryVector = embedding.split(",").map { it.trim().toDouble() },
                    targetCategoryId = productCategoryId,
                    filterOwnerId = ownerId
                )
            ).decodeList<Product>()
        }
    }

    override suspend fun fetchSellerProducts(sellerSlug: String, query: String): Result<List<Product>> = withContext(dispatcher.io) {
        runCatching {
            client.postgrest.rpc(
                function = "search_seller_products",
                parameters = SellerSearchRequest(
                    sellerSlug = sellerSlug,
                    searchQuery = query
                )
            ).decodeList<Product>()
        }
    }

    override suspend fun fetchProductBySlug(slug: String): Result<Product?> = withContext(dispatcher.io) {
        runCatching {
            client.postgrest.rpc(
                function = "get_product_by_slug",
                parameters = ProductBySlugParams(productSlug = slug)
            ).decodeAs<Product?>()
        }
    }

    override suspend fun fetchProductDetail(productId: String): Result<Product?> = withContext(dispatcher.io) {
        runCatching {
            client.postgrest.rpc(
                function = "get_product_details",
                parameters = ProductIdParams(productId = productId)
            ).decodeAs<Product?>()
        }
    }

    override suspend fun findNearbyTechnicians(
        searchRadiusKm: Int,
        maxResults: Int,
        categoryId: String,
        subcategoryId: String,
        productTypeId: String,
        locationWkt: String
    ): Result<List<Product>> = withContext(dispatcher.io) {
        runCatching {
            client.postgrest.rpc(
                function = "find_technicians_within_service_radius",
                parameters = LocationBasedParams(
                    specializationId = categoryId,
                    subcategoryId = subcategoryId,
                    productTypeId = productTypeId,
                    locationWkt = locationWkt,
                    searchRadiusKm = searchRadiusKm.toDouble(),
                    limitVal = maxResults
                )
            ).decodeList<Product>()
        }
    }

    private suspend fun syncNavigation(): Result<Unit> = try {
        val response = client.postgrest.rpc("get_navigation_data").decodeList<NavCategoryDto>()

        if (response.isEmpty()) {
            Log.w("Repository", "Network returned empty categories. Aborting sync to protect cache.")
            Result.failure(Exception("No categories found on server"))
        } else {
            val (categories, subcategories, types) = mapNavigationEntities(response)
            navMenuDao.insertSummaryMenu(categories, subcategories, types)
            Log.d("Repository", "Navigation cache updated successfully")
            Result.success(Unit)
        }
    } catch (e: Exception) {
        Log.e("Repository", "Sync failed: ${e.message}", e)
        Result.failure(e)
    }

    private suspend fun refreshInBackground() {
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

        try {
            withTimeout(30_000L) {
                syncNavigation().onSuccess { lastSyncTime = System.currentTimeMillis() }
            }
        } catch (e: TimeoutCancellationException) {
            Log.e("Repository", "Background refresh timed out after 30s")
        } catch (e: Exception) {
            Log.e("Repository", "Background refresh failed silently: ${e.message}", e)
        } finally {
            syncMutex.unlock()
        }
    }

    private fun mapNavigationEntities(dtos: List<NavCategoryDto>): Triple<List<NavCategoryEntity>, List<NavSubcategoryEntity>, List<NavProductTypeEntity>> {
        val categories = mutableListOf<NavCategoryEntity>()
        val subcategories = mutableListOf<NavSubcategoryEntity>()
        val types = mutableListOf<NavProductTypeEntity>()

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

    internal fun getSortOrder(sortBy: String): Pair<String, String> {
        return when (sortBy) {
            "price_asc" -> "price" to "ASC"
            "price_desc" -> "price" to "DESC"
            "oldest" -> "created_at" to "ASC"
            else -> "created_at" to "DESC"
        }
    }

    override suspend fun delayRetry(ms: Long): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { delay(ms) }
    }

    companion object {
        private const val TAG = "ProductRepository"
    }
}
