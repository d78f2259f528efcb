package com.zalrotor.app.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Serialized with the field names:
 * - p_address_id
 * - p_address_data
 */
@Serializable
data class UpdateAddressParams(
    @SerialName("p_address_id")
    val addressId: String,

    @SerialName("p_address_data")
    val addressData: JsonObject
)
