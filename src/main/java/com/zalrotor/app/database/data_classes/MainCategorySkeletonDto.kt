/*
 * Serializable top-level category that carries its subcategory skeletons and a universe key.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the subcategories field is missing, decoding yields an empty list; universeKey is read from
 * universe_key.
 */
@Serializable
data class MainCategorySkeletonDto(
    val id: Int,
    val name: String,
    val subcategories: List<SubcategorySkeletonDto> = emptyList(),
    @SerialName("universe_key") val universeKey: String,
)
