/*
 * Holds one user's public profile decoded from JSON, mapping snake_case keys onto Kotlin
 * properties.
 */
package com.zalrotor.app.community.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The joinedAt key may be missing from the JSON, which leaves it null.
 */
@Serializable
data class PublicUser(
    val id: String,
    val name: String,
    @SerialName("avatar_url") val avatarUrl: String?,
    val bio: String,
    val county: String,
    @SerialName("is_following") val isFollowing: Boolean,
    @SerialName("joined_at") val joinedAt: String? = null,
)
