/*
 * Serializes a product type id, kept as a string, as a one-field object keyed p_product_type_id.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ProductTypeIdParams(
    @SerialName("p_product_type_id") val productTypeId: String
)
