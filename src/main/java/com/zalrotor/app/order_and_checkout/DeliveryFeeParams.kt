/*
 * Holds origin and destination area names, serialized by kotlinx.serialization under the keys
 * origin_area_name and destination_area_name.
 */
package com.zalrotor.app.order_and_checkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryFeeParams(
    @SerialName("origin_area_name") val origin_area_name: String,
    @SerialName("destination_area_name") val destination_area_name: String
)
