/*
 * Serializable argument that carries one address id under the JSON key p_address_id.
 */
package com.zalrotor.app.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAddressParams(@SerialName("p_address_id") val addressId: String)
