/*
 * Holds one product type for kotlinx serialization; the brand and model flags map to snake_case
 * keys, while id, name and parentSubcategoryId keep their property names as keys.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any of the seven keys is absent.
 */
@Serializable
data class NavProductTypeDto(
    val id: String,
    val name: String,
    @SerialName("parentSubcategoryId") val parentSubcategoryId: Long,
    @SerialName("can_have_brand") val canHaveBrand: Boolean,
    @SerialName("can_have_model") val canHaveModel: Boolean,
    @SerialName("is_brand_mandatory") val isBrandMandatory: Boolean,
    @SerialName("is_model_mandatory") val isModelMandatory: Boolean
)
