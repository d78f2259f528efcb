package com.zalrotor.app.community.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Only id is required in JSON; every other field falls back to its default when missing.
 */
@Serializable
data class CommunityUser(
    val id: String,
    // A profiles row names its user full_name (getUser selects it, getPost embeds the row).
    @JsonNames("full_name") val name: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("author_tier") val authorTier: AuthorTier? = null,
    @SerialName("is_following") val isFollowing: Boolean = false,
    // Defaults to false when the field is absent.
    @SerialName("is_admin") val isAdmin: Boolean = false
)
