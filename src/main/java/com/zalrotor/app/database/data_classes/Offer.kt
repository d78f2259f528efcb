/*
 * Describes one offer as a serializable record, mapping snake_case JSON keys to camelCase
 * properties.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id defaults to null, so an offer can be built without one.
 */
@Serializable
data class Offer(
    val id: String? = null,
    @SerialName("seller_id") val sellerId: String,
    @SerialName("offer_type_id") val offerTypeId: String,
    val title: String,
    val description: String?, // Nullable String
    @SerialName("start_date") val startDate: String,
    @SerialName("end_date") val endDate: String,
    @SerialName("discount_percentage") val discountPercentage: Double?,
)
