/*
 * Holds one product record for kotlinx.serialization, mapping snake_case keys to Kotlin properties
 * through SerialName.
 */
package com.zalrotor.app.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and title must be present when decoding; a missing key takes its default, so most fields
 * become null and universeKey becomes "public".
 */
@Serializable
data class UserProductDto(
    val id: String,
    val title: String,
    @SerialName("profile_image_url") val profileImageUrl: String? = null,
    val price: Double? = null,
    @SerialName("orders_count") val ordersCount: Int? = null,
    @SerialName("times_seen") val timesSeen: Long? = null,
    @SerialName("phone_views") val phoneViews: Long? = null,
    @SerialName("available_quantity") val availableQuantity: Int? = null,
    @SerialName("created_at") val createdAt: String? = null,
    val status: String? = null,
    @SerialName("bump_interval_days") val bumpIntervalDays: Int? = null,
    @SerialName("universe_key") val universeKey: String = "public",
    @SerialName("category_id") val categoryId: Long? = null,
    @SerialName("subcategory_id") val subcategoryId: Long? = null
)
