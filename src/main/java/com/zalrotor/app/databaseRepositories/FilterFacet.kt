/*
 * Describes one serializable filter group, read from the JSON keys key, display_name and options.
 */
package com.zalrotor.app.databaseRepositories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterFacet(
    @SerialName("key")
    val key: String,
    @SerialName("display_name")
    val displayName: String,
    @SerialName("options")
    val options: List<FilterOption>
)
