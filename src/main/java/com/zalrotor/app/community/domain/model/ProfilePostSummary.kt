/*
 * Summarizes a post with optional text and image, like and comment counts, and a Long creation
 * time, read from snake_case JSON.
 */
package com.zalrotor.app.community.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfilePostSummary(
    val id: String,
    val text: String?,
    @SerialName("image_url") val imageUrl: String?,
    val likes: Int,
    val comments: Int,
    @SerialName("created_at") val createdAt: Long,
)
