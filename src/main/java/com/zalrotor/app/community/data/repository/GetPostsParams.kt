/*
 * Bundles page size and number with optional county, area and post-type filters, each written
 * under its snake_case key.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers must pass both location filters, even as null, while requiredPostType defaults to null
 * and communityFilter to public.
 */
@Serializable
data class GetPostsParams(
    @SerialName("county_filter") val countyFilter: String?,
    @SerialName("area_filter") val areaFilter: String?,
    @SerialName("page_size") val pageSize: Int,
    @SerialName("page_number") val pageNumber: Int,
    @SerialName("required_post_type") val requiredPostType: String? = null,
    @SerialName("community_filter") val communityFilter: String = "public"
)
