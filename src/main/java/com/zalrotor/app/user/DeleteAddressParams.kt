package com.zalrotor.app.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request parameters identifying the address to delete. */
@Serializable
data class DeleteAddressParams(
    @SerialName("p_address_id") val addressId: String,
)
