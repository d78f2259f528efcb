/*
 * Serializes a subcategory id as a one-field object keyed p_subcategory_id; unlike the other ids
 * here, it is an Int, not a String.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SubcategoryIdParams(
    @SerialName("p_subcategory_id") val subcategoryId: Int
)
