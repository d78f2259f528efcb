/*
 * Serializable brand with an id, a name and a nullable image read from the JSON key image_url.
 */
package com.zalrotor.app.database.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Brand(
    val id: String,
    val name: String,
    @SerialName("image_url")
    val imageUrl: String?
)
