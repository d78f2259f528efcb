/*
 * Holds an address id and its JSON data, serialized under the keys p_address_id and
 * p_address_data.
 */
package com.zalrotor.app.authentication

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonObject

/**
 * addressData is a raw JsonObject, so any JSON object shape fits this type.
 */
@Serializable
data class UpdateAddressParams(
    @SerialName("p_address_id") val addressId: String,
    @SerialName("p_address_data") val addressData: JsonObject
)
