/*
 * Decoded player rank and score; totalPlayers defaults to 1 when total_players is absent.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools.tetries

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyRankDto(
    val rank: Long,
    val score: Int,
    @SerialName("total_players") val totalPlayers: Long = 1,
)
