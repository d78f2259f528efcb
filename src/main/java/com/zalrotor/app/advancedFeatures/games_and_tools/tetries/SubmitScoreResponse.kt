package com.zalrotor.app.advancedFeatures.games_and_tools.tetries

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The row submit_secure_score returns: the stored score and the player's rank with it.
 */
@Serializable
data class SubmitScoreResponse(
    val score: Int? = null,
    val rank: Long? = null,
    @SerialName("total_players") val totalPlayers: Long? = null,
)
