/*
 * Wraps one product ID that kotlinx serialization writes under the key p_product_id.
 */
package com.zalrotor.app.list_and_detail_screen.detail_screen.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetProductVideoParams(
    @SerialName("p_product_id") val productId: String
)
