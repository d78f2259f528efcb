package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import com.zalrotor.app.databaseRepositories.CategoryPageData
import com.zalrotor.app.databaseRepositories.UniversePageRequest
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CoroutineScope

/**
 * Loads one page of a category with the active filters through a database function, wrapping any
 * error in a failure result.
 */
class CategoryPageWithFiltersFetch(
    private val filters: Map<String, FilterValue>,
    private val repository: ProductRepositoryImpl,
    private val categoryId: String,
    private val ownerId: Long?,
    private val pageIndex: Int
): suspend (CoroutineScope) -> Result<CategoryPageData> {
    override suspend fun invoke(scope: CoroutineScope): Result<CategoryPageData> =
        try {
            val sortBy = filters["sort_by"] as? FilterValue.StringValue
            // A missing sort_by, or one that is not a string value, falls back to "newest".
            val sortValue = sortBy?.value ?: "newest"
            val sort = repository.getSortOrder(sortValue)

            val sortColumn = sort.first
            val sortDirection = sort.second

            val uploadTimeFilter = filters["upload_time_filter"] as? FilterValue.StringValue
            val deliveryFilter = filters["delivery_filter"] as? FilterValue.StringValue

            // Every key not listed here is passed on as a generic JSON filter, so a key that gets
            // its own request field must also be added to this list.
            val technicalFilters = filters.filterKeys { it !in listOf("sort_by", "search_query", "min_price", "max_price", "upload_time_filter", "delivery_filter") }
                .mapValues { it.value.toJsonElement() }

            val minPrice = (filters["min_price"] as? FilterValue.DoubleValue)?.value
            val maxPrice = (filters["max_price"] as? FilterValue.DoubleValue)?.value
            val searchQuery = (filters["search_query"] as? FilterValue.StringValue)?.value

            // Arguments are positional and must follow the constructor order. Pages hold 20 rows.
            val request = UniversePageRequest(
                categoryId,
                0L,
                ownerId,
                pageIndex,
                20,
                minPrice,
                maxPrice,
                searchQuery,
                uploadTimeFilter?.value,
                technicalFilters,
                sortColumn,
                sortDirection,
                deliveryFilter?.value
            )

            val response = repository.client.postgrest.rpc(
                function = "get_category_page_with_filters",
                parameters = request
            )

            val rawData = response.decodeAs<CategoryPageData>()

            // With Map plus, the right-hand map wins on duplicate keys, so facets from the server
            // replace the repository's facets of the same name.
            Result.success(rawData.copy(filters = repository.getFilterFacets() + rawData.filters))
        } catch (e: Exception) {
            Log.e(repository.logTag, "Universe Page Error", e)
            Result.failure(e)
        }
}
