package com.zalrotor.app.databaseRepositories.product_repository

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Represents an image file being prepared for upload
 */
@Serializable
data class ProductImageUpload(
    @Contextual val imageUrl: Uri,
    val isProfile: Boolean = false,
    val displayOrder: Int,
    val validationResult:  ProductRepositoryCallbacks? = null
)
