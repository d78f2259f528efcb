package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents an image associated with a product
 */
@Serializable
data class ProductImage(
    val id: String? = null,
    @SerialName("product_id")
    val productId: String,
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("is_profile_image")
    val isProfilePicture: Boolean = false,
    @SerialName("storage_path")
    val storagePath: String? = null,
    @SerialName("alt_text")
    val altText: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null
)
