/*
 * Serializable argument holding one product ID, encoded under the key p_product_id.
 */
package com.zalrotor.app.list_and_detail_screen.detail_screen.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetProductCoreDetailsParams(
    @SerialName("p_product_id") val productId: String
)
