package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import com.zalrotor.app.databaseRepositories.CategoryPageData
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.result.PostgrestResult
import io.github.jan.supabase.postgrest.rpc

class CategoryPageCoroutine(private val filters: Map<String, FilterValue>, private val repository: ProductRepositoryImpl, private val categoryName: String, private val categoryId: Long, private val brandId: Long?, private val pageNumber: Int) {
    /**
     * Any failure, including fetching the facets, fails the whole page result.
     */
    suspend operator fun invoke(): Result<CategoryPageData> = try {
        val response = fetchPage()
        val pageData = decodePage<CategoryPageData>(response)
        val availableFacets = repository.getFilterFacets()
        // The available facets are combined with the page's own filters, and only the filters
        // field of the page is replaced.
        val mergedFilters = availableFacets + pageData.filters
        Result.success(pageData.copy(filters = mergedFilters))
    } catch (e: Exception) {
        Log.e(repository.logTag, "Category Page Error", e)
        Result.failure(e)
    }
    private suspend fun fetchPage(): PostgrestResult {
        val sortBy = filters["sort_by"] as? FilterValue.StringValue
        // A missing sort_by, or one that is not a string value, falls back to "newest".
        val sortKey = sortBy?.value ?: "newest"
        val (sortField, sortDir) = repository.getSortOrder(sortKey)

        val timeFilter = (filters["upload_time_filter"] as? FilterValue.StringValue)?.value
        val deliveryFilter = (filters["delivery_filter"] as? FilterValue.StringValue)?.value

        // Keys with their own request fields are excluded from the generic attribute filters
        val schemaAttributes = filters
            .filterKeys { key ->
                key !in setOf(
                    "sort_by",
                    "upload_time_filter",
                    "search_query",
                    "subcategory_id",
                    "min_price",
                    "max_price",
                    "specialization_id",
                    "delivery_filter"
                )
            }
            .mapValues { (_, filterValue) ->
                filterValue.toJsonElement()
            }

        // Page size is fixed at 20 rows, and pageNumber is passed through unchanged.
        val params = CategoryPageRequest(
            categoryName = categoryName,
            categoryIdVal = categoryId,
            brandIdVal = brandId,
            pageNumVal = pageNumber,
            pageSizeVal = 20,
            subcatIdVal = (filters["subcategory_id"] as? FilterValue.StringValue)?.value?.toLongOrNull(),
            minPriceVal = (filters["min_price"] as? FilterValue.DoubleValue)?.value,
            maxPriceVal = (filters["max_price"] as? FilterValue.DoubleValue)?.value,
            searchQVal = (filters["search_query"] as? FilterValue.StringValue)?.value,
            uploadTimeFilterVal = timeFilter,
            schemaAttributesVal = schemaAttributes,
            sortByVal = sortField,
            sortAscVal = sortDir,
            deliveryFilterVal = deliveryFilter
        )

        return repository.client.postgrest.rpc("get_category_page_with_filters", params, RpcSchemaAction)
    }
    private inline fun <reified T : Any> decodePage(result: PostgrestResult): T = result.decodeAs()
}
