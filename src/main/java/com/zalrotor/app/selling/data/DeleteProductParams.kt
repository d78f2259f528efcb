/*
 * Holds one product id, which serialization writes under the key p_product_id.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeleteProductParams(
    @SerialName("p_product_id") val pProductId: String,
)
