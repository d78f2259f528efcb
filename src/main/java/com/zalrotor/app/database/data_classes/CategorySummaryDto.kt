/*
 * Holds one category decoded with kotlinx serialization, mapping snake_case JSON keys to Kotlin
 * names and nesting its subcategory summaries; specializationId may be null.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategorySummaryDto(
    val id: Long,
    val name: String,
    @SerialName("universe_key")
    val universeKey: String,
    @SerialName("specialization_id")
    val specializationId: Long?,
    val subcategories: List<SubcategorySummaryDto>
)
