/*
 * One leaderboard row decoded with kotlinx.serialization; snake_case JSON keys map to camelCase
 * properties, and avatarUrl may be null.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools.tetries

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardEntry(
    val rank: Long,
    @SerialName("user_name") val userName: String,
    @SerialName("avatar_url") val avatarUrl: String?,
    val score: Int,
    @SerialName("played_at") val playedAt: String,
)
