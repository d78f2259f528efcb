/*
 * Pairs a product id with a nested ProductUpdateData object, serialized under the p_product_id and
 * p_product_data names.
 */
package com.zalrotor.app.selling.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateProductRpcParams(
    @SerialName("p_product_id") val pProductId: String,
    @SerialName("p_product_data") val pProductData: ProductUpdateData,
)
