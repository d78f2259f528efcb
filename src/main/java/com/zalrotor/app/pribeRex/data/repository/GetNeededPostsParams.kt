package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parameters for fetching needed posts.
 * Property names are explicitly mapped to the serialized parameter names using @SerialName.
 */
@Serializable
data class GetNeededPostsParams(
    @SerialName("p_category_id")
    val categoryId: Long?,

    @SerialName("p_subcategory_id")
    val subcategoryId: Long?,

    @SerialName("p_county_filter")
    val county: String?,

    @SerialName("p_area_filter")
    val area: String?,

    @SerialName("p_urgency_filter")
    val urgency: String?,

    // Pagination parameters
    @SerialName("page_size")
    val pageSize: Int,

    @SerialName("page_number")
    val pageNumber: Int,

    @SerialName("p_community_filter")
    val communityFilter: String,

    @SerialName("p_search_query")
    val searchQuery: String? // Search query parameter
)
