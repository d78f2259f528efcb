/*
 * Serializable provider record: three snake_case JSON keys map to camelCase properties, while id
 * keeps its name.
 */
package com.zalrotor.app.order_checkout_tracking.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryProvider(
    val id: Long,
    @SerialName("provider_key")
    val providerKey: String,
    @SerialName("provider_name")
    val providerName: String,
    @SerialName("provider_type")
    val providerType: String
)
