package com.zalrotor.app.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** Request parameters carrying the address fields to add. */
@Serializable
data class AddAddressParams(
    @SerialName("p_address_data") val addressData: JsonObject,
)
