/*
 * Serializable offer type record; id is required here, and description alone may be null.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OfferType(
    val id: String,
    val name: String,
    val description: String?, // Nullable string
    @SerialName("created_at") val createdAt: String
)
