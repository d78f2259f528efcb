/*
 * Serializable product record: snake_case JSON keys map to Kotlin properties, and absent optional
 * keys default to no image, "public" universe and not gated.
 */
package com.zalrotor.app.ai

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductDto(
    val id: String,
    val title: String,
    val price: Double,
    @SerialName("profile_image_id")
    val profileImageId: String? = null,
    @SerialName("universe_key")
    val universeKey: String = "public",
    @SerialName("is_gated")
    val isGated: Boolean = false
)
