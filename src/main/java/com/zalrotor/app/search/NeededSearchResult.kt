/*
 * Holds one search result decoded from JSON by kotlinx.serialization, with snake_case keys mapped
 * onto properties; under default Json settings, nullable fields without defaults must still be
 * present.
 */
package com.zalrotor.app.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NeededSearchResult(
    val id: String,
    @SerialName("item_name")        val itemName: String,
    val description: String?,
    @SerialName("budget_min")       val budgetMin: Double?,
    @SerialName("budget_max")       val budgetMax: Double?,
    @SerialName("location_county")  val locationCounty: String?,
    @SerialName("image_url")        val imageUrl: String?,
)
