/*
 * Describes a navigation category in its JSON form, mapping snake_case keys to properties and
 * nesting its subcategories.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent display_priority becomes 0 and absent conditions become null.
 */
@Serializable
data class NavCategoryDto(
    val id: Long,
    val name: String,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("universe_key") val universeKey: String,
    @SerialName("specialization_id") val specializationId: Long?,
    @SerialName("display_priority") val displayPriority: Int? = 0,
    val subcategories: List<NavSubcategoryDto>,
    val conditions: List<String>? = null
)
