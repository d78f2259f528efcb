/*
 * Top-level decoded payload that separates public categories from specialized universe summaries;
 * both keys must be present, since neither list has a default.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategorySummaryResponseDto(
    @SerialName("public_categories")
    val publicCategories: List<CategorySummaryDto>,
    @SerialName("specialized_universes")
    val specializedUniverses: List<SpecializedUniverseSummaryDto>
)
