/*
 * Sends the game id as p_game_id to the leaderboard and rank RPCs.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools.tetries

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetLeaderboardParams(
    @SerialName("p_game_id")
    val gameId: String
)
