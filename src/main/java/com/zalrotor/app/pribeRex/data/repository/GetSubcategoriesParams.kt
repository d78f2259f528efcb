/*
 * Holds one category id as a Long, which kotlinx.serialization writes under the key p_category_id.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSubcategoriesParams(
    @SerialName("p_category_id")
    val categoryId: Long
)
