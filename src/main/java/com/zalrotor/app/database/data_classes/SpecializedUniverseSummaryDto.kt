/*
 * Holds a serializable universe summary whose categories list nests CategorySummaryDto entries.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The universeKey property is read and written under the serialized name universe_key.
 */
@Serializable
data class SpecializedUniverseSummaryDto(
    val id: Long,
    val name: String,
    @SerialName("universe_key") val universeKey: String,
    val categories: List<CategorySummaryDto>
)
