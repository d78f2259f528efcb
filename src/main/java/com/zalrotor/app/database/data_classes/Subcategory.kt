/*
 * Serializable subcategory record; input without a product_types key decodes with an empty product
 * type list.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Subcategory(
    val id: Int,
    val name: String,
    @SerialName("product_types")
    val productTypes: List<ProductType> = emptyList()
)
