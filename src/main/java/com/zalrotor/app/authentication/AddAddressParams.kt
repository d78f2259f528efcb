/*
 * Serializable wrapper that carries free-form address JSON under the single key p_address_data.
 */
package com.zalrotor.app.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AddAddressParams(
    @SerialName("p_address_data")
    val addressData: JsonObject
)
