/*
 * Describes a seller action on an order as a kotlinx.serialization body, where pickupCode is left
 * null unless given.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellerActionBody(
    @SerialName("action") val action: String,
    @SerialName("orderId") val orderId: String,
    @SerialName("pickupCode") val pickupCode: String? = null,
)
