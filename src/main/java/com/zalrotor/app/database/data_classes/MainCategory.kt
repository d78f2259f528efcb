/*
 * Serializable category record whose subcategories and conditions default to empty lists and
 * pricingRules to null, so input lacking them still decodes.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MainCategory(
    val id: Int,
    var name: String,
    @SerialName("subcategories") val subcategories: List<Subcategory> = emptyList(),
    @SerialName("conditions") val conditions: List<String> = emptyList(),
    val pricingRules: PricingRules? = null
)
