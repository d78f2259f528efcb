/*
 * Summarizes a product by id, title, Double price and optional image URL, serializable with
 * kotlinx.serialization.
 */
package com.zalrotor.app.community.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileProductSummary(
    val id: String,
    val title: String,
    val price: Double,
    @SerialName("image_url") val imageUrl: String?,
)
