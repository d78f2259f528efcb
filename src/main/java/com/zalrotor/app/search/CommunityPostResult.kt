/*
 * Serializable record of one community post result, with author name, media type, creation time
 * and optional text, thumbnail and avatar.
 */
package com.zalrotor.app.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case serialized keys onto these camelCase properties.
 */
@Serializable
data class CommunityPostResult(
    val id: String,
    val text: String?,
    @SerialName("media_type") val mediaType: String,
    @SerialName("thumbnail_url") val thumbnailUrl: String?,
    @SerialName("created_at") val createdAt: Long,
    @SerialName("author_name") val authorName: String,
    @SerialName("author_avatar") val authorAvatar: String?,
)
