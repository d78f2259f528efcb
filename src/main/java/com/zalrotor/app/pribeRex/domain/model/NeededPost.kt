/*
 * Holds one post asking for an item, as encoded to or decoded from JSON with
 * kotlinx.serialization. It bundles the item details, category ids, urgency, an optional budget
 * range and timeline, an optional location, the creation time, the posting CommunityUser, like and
 * comment counts, and a per-viewer liked flag.
 */
package com.zalrotor.app.pribeRex.domain.model

import com.zalrotor.app.community.domain.model.CommunityUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys use snake_case through SerialName. Under default Json settings, properties with a
 * default, such as mediaType or locationArea, may be missing from input. Every other property must
 * appear, including nullable ones such as description or budgetMin, though it may be null.
 */
@Serializable
data class NeededPost(
    val id: String,
    @SerialName("item_name") val itemName: String,
    val description: String?,
    @SerialName("media_urls") val mediaUrls: List<String>,
    @SerialName("media_type") val mediaType: String? = null,
    @SerialName("category_id") val categoryId: Long,
    @SerialName("subcategory_id") val subcategoryId: Long? = null,
    val urgency: String,
    @SerialName("budget_min") val budgetMin: Float?,
    @SerialName("budget_max") val budgetMax: Float?,
    @SerialName("timeline_days") val timelineDays: Int?,
    @SerialName("location_county") val locationCounty: String? = null,
    @SerialName("location_area") val locationArea: String? = null,
    @SerialName("created_at") val createdAt: Long,
    val author: CommunityUser,
    @SerialName("likes_count") val likesCount: Int,
    @SerialName("liked_by_me") val likedByMe: Boolean,
    @SerialName("comments_count") val commentsCount: Int,
)
