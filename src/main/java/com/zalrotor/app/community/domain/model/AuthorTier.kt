/*
 * Describes an author's tier as a serializable value that maps snake_case JSON keys to properties.
 */
package com.zalrotor.app.community.domain.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Each field defaults to null, so JSON that lacks any of these keys still decodes.
 */
@Serializable
data class AuthorTier(
    @SerialName("tier_name") val tierName: String? = null,
    @SerialName("tier_badge_color") val tierBadgeColor: String? = null,
    @SerialName("tier_rank") val tierRank: Int? = null,
    @SerialName("universe_key") val universeKey: String? = null,
)
