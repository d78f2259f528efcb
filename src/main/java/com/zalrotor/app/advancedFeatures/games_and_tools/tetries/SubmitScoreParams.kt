package com.zalrotor.app.advancedFeatures.games_and_tools.tetries

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Submit score parameters
 */
@Serializable
data class SubmitScoreParams(
    @SerialName("user_id")
    val userId: String,

    @SerialName("game_id")
    val gameId: String,

    val score: Int,
    val metadata: Map<String, Int>
)
