/*
 * Serializable model record; brandId reads the brand_id key, and every field is required.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Model(
    val id: String,
    @SerialName("brand_id") val brandId: String,
    val name: String
)
