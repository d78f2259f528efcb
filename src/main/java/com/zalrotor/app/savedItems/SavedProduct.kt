/*
 * Describes one saved product that kotlinx.serialization reads and writes, with snake_case keys
 * for the universe and viewed-at fields.
 */
package com.zalrotor.app.savedItems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When keys are missing, universeKey defaults to "public" and rating, reviews and viewedAt default
 * to null; seller, price, image and category have no defaults.
 */
@Serializable
data class SavedProduct(
    val id: String,
    val name: String,
    val seller: String?,
    val price: Double?,
    val rating: Double? = null,
    val reviews: Int? = null,
    val image: String?,
    val category: String?,
    @SerialName("universe_key") val universeKey: String = "public",
    @SerialName("viewed_at") val viewedAt: String? = null
)
