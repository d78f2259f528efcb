/*
 * Wraps a single product id, serialized as the p_product_id key.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetProductForEditParams(@SerialName("p_product_id") val pProductId: String)
