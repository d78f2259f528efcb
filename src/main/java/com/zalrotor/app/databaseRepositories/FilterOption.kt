package com.zalrotor.app.databaseRepositories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// A data class for the individual filter options.
@Serializable
data class FilterOption(
    @SerialName("value") val value: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("count") val count: Long,
    @SerialName("image_url") val imageUrl: String? = null // Optional image URL for the filter option


)
