/*
 * Carries a user's id, name, optional avatar and follow flag, serializable from snake_case JSON
 * keys.
 */
package com.zalrotor.app.community.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LikedByUser(
    val id: String,
    val name: String,
    @SerialName("avatar_url") val avatarUrl: String?,
    @SerialName("is_following") val isFollowing: Boolean,
)
