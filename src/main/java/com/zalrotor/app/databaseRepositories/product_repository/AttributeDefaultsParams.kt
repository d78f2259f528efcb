/*
 * Carries the three arguments for an attribute defaults lookup under p_-prefixed keys.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the fields has a default, so all three keys are always written when encoded.
 */
@Serializable
internal data class AttributeDefaultsParams(
    @SerialName("p_product_type_id") val productTypeId: String,
    @SerialName("p_brand_id")        val brandId: String,
    @SerialName("p_model_name")      val modelName: String
)
