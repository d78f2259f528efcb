/*
 * Serializable provider record whose key, name and type come from snake_case JSON keys, while id
 * keeps its property name.
 */
package com.zalrotor.app.order_and_checkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryProvider(
    val id: Long,
    @SerialName("provider_key") val providerKey: String,
    @SerialName("provider_name") val providerName: String,
    @SerialName("provider_type") val providerType: String
)
