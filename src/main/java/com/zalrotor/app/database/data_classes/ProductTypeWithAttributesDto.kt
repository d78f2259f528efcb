/*
 * Carries the same product type fields as a transfer object, mapping snake_case JSON keys to
 * camelCase properties.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every key, attributes included, is present
 * in the input.
 */
@Serializable
data class ProductTypeWithAttributesDto(
    val id: String,
    val name: String,
    
    @SerialName("can_have_brand")
    val canHaveBrand: Boolean,
    
    @SerialName("can_have_model")
    val canHaveModel: Boolean,
    
    @SerialName("is_brand_mandatory")
    val isBrandMandatory: Boolean,
    
    @SerialName("is_model_mandatory")
    val isModelMandatory: Boolean,
    
    val attributes: List<Attribute>
)
