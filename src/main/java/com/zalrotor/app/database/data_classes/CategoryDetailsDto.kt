/*
 * Deserializes a category's details: conditions may be absent and default to null, but
 * product_types is required.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryDetailsDto(
    val id: Long,
    val name: String,
    val conditions: List<String>? = null,
    @SerialName("product_types")
    val productTypes: List<ProductTypeWithAttributesDto>
)
