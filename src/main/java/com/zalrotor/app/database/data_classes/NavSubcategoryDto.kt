/*
 * Holds one navigation subcategory decoded from JSON, mapping snake_case keys to properties and
 * nesting its product types.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the preview image key may be absent, since it alone defaults to null.
 */
@Serializable
data class NavSubcategoryDto(
    val id: Long,
    val name: String,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("preview_product_image_url") val previewProductImageUrl: String? = null,
    @SerialName("product_types") val productTypes: List<NavProductTypeDto>
)
