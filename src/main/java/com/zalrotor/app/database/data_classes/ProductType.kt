/*
 * Carries one product type and its attributes through JSON, with flags saying whether a brand or
 * model may be given and whether each is required.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to defaults, so input with only id and name decodes to no attributes and
 * all four flags false.
 */
@Serializable
data class ProductType(
    val id: String,
    val name: String,
    val attributes: List<Attribute> = emptyList(),
    @SerialName("can_have_brand")
    val canHaveBrand: Boolean = false,
    @SerialName("can_have_model")
    val canHaveModel: Boolean = false,
    @SerialName("is_brand_mandatory")
    val isBrandMandatory: Boolean = false,
    @SerialName("is_model_mandatory") 
    val isModelMandatory: Boolean = false
)
