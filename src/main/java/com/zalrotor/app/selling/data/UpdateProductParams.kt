/*
 * Holds a product id, new title and stock count as flat fields serialized under p_-prefixed names.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateProductParams(
    @SerialName("p_product_id") val pProductId: String,
    @SerialName("p_title") val pTitle: String,
    @SerialName("p_stock") val pStock: Int,
)
