/*
 * Holds the parameters for one page of a category's products as a kotlinx serializable value, with
 * snake_case JSON keys given by SerialName. It carries optional price, search, upload-time,
 * delivery and free-form filters, plus paging and sorting that default to page 0 of 20 items,
 * newest created_at first.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Decoding JSON with only input_universe_key and input_category_id yields page 0, page_size 20,
 * created_at DESC and empty dynamic_filters. Unless the Json instance enables encodeDefaults,
 * encoding leaves out fields still at their default values.
 */
@Serializable
data class CategoryPageRequest(
    @SerialName("input_universe_key")     val universeKey: String,
    @SerialName("input_category_id")      val categoryId: Long,
    @SerialName("input_specialization_id") val specializationId: Long? = null,
    val page: Int = 0,
    @SerialName("page_size")              val pageSize: Int = 20,
    @SerialName("input_subcategory_id")   val subcategoryId: Long? = null,
    @SerialName("min_price")              val minPrice: Double? = null,
    @SerialName("max_price")              val maxPrice: Double? = null,
    @SerialName("search_query")           val searchQuery: String? = null,
    @SerialName("upload_time_filter")     val uploadTimeFilter: String? = null,
    @SerialName("dynamic_filters")        val dynamicFilters: Map<String, JsonElement> = emptyMap(),
    @SerialName("sort_by")                val sortBy: String = "created_at",
    @SerialName("sort_direction")         val sortDirection: String = "DESC",
    @SerialName("delivery_filter")        val deliveryFilter: String? = null
)
