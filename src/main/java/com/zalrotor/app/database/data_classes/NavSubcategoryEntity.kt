/*
 * Holds a subcategory without product types, adding parentCategoryId, which the DTO lacks.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.Serializable

/**
 * Keys keep their Kotlin property names here, unlike the DTO.
 */
@Serializable
data class NavSubcategoryEntity(
    val id: Long,
    val name: String,
    val imageUrl: String?,
    val previewProductImageUrl: String? = null,
    val parentCategoryId: Long,
)
