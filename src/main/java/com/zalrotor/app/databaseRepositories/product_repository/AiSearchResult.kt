/*
 * Decodes one search result row, mapping its snake_case JSON keys onto Kotlin property names.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present when decoding; only profile_image_id may
 * hold null.
 */
@Serializable
internal data class AiSearchResult(
    val id: String,

    val title: String,

    val price: Double,

    @SerialName("profile_image_id")
    val profileImageId: String?,

    @SerialName("universe_key")
    val universeKey: String,

    @SerialName("is_gated")
    val isGated: Boolean,

    val similarity: Double
)
