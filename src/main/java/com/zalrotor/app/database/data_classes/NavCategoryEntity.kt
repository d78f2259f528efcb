/*
 * Flat category record without subcategories, where priority and conditions are non-null, unlike
 * NavCategoryDto.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.Serializable

@Serializable
data class NavCategoryEntity(
    val id: Long,
    val name: String,
    val imageUrl: String?,
    val universeKey: String,
    val specializationId: Long?,
    val displayPriority: Int,
    val conditions: List<String>
)
