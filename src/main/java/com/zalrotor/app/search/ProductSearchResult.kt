/*
 * Holds one product hit decoded by kotlinx.serialization, with snake_case JSON keys mapped onto
 * Kotlin properties.
 */
package com.zalrotor.app.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isGated has a default, so it becomes false when its key is absent.
 */
@Serializable
data class ProductSearchResult(
    val id: String,
    val title: String,
    val price: Double,
    val condition: String?,
    @SerialName("profile_image_id") val profileImageId: String?,
    @SerialName("category_name") val categoryName: String,
    @SerialName("brand_name") val brandName: String?,
    @SerialName("universe_key") val universeKey: String,
    @SerialName("is_gated") val isGated: Boolean = false
)
