/*
 * Holds the paging, filter and sort parameters of a listing request for one universe key,
 * serialized to the snake_case JSON names given by each SerialName.
 */
package com.zalrotor.app.databaseRepositories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * With no extra arguments a request asks for page 0 of 20 items sorted by created_at DESC with no
 * price, search, time or delivery filter. specializationId has no default, so every caller must
 * pass it, even as null. dynamicFilters holds raw JsonElement values, so each key can carry any
 * JSON shape.
 */
@Serializable
data class UniversePageRequest(

    @SerialName("input_universe_key")
    val universeKey: String,

    @SerialName("input_category_id")
    val categoryId: Long = 0,

    @SerialName("input_specialization_id")
    val specializationId: Long?,

    // 🔥 Pagination
    @SerialName("page")
    val page: Int = 0,

    @SerialName("page_size")
    val pageSize: Int = 20,

    // 🔥 Core filters
    @SerialName("min_price")
    val minPrice: Double? = null,

    @SerialName("max_price")
    val maxPrice: Double? = null,

    @SerialName("search_query")
    val searchQuery: String? = null,

    // Time filter
    @SerialName("upload_time_filter")
    val uploadTimeFilter: String? = null,

    //  Dynamic universe-specific filters
    @SerialName("dynamic_filters")
    val dynamicFilters: Map<String, JsonElement> = emptyMap(),

    // Sorting
    @SerialName("sort_by")
    val sortBy: String = "created_at",

    @SerialName("sort_direction")
    val sortDirection: String = "DESC",

    // Delivery filter
    @SerialName("delivery_filter")
    val deliveryFilter: String? = null
)
