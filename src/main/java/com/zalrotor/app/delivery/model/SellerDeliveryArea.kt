/*
 * Serializable delivery area: a county, optionally narrowed to a named area.
 */
package com.zalrotor.app.delivery.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellerDeliveryArea(
    val id: Long = 0L,
    val county: String,
    @SerialName("area_name") val areaName: String? = null
) {
    /**
     * Example: area "North" in county "Kent" shows "North, Kent"; with no area it shows "Kent".
     */
    val displayName: String get() = if (areaName != null) "$areaName, $county" else county
    val isEntireCounty: Boolean get() = areaName == null
}
