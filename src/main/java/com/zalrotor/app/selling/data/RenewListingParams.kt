/*
 * Wraps one product id, serialized as the key p_product_id.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RenewListingParams(
    @SerialName("p_product_id") val pProductId: String,
)
