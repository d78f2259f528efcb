/*
 * Serializable vote result carrying the score and the user's own vote, read from the user_vote
 * key.
 */
package com.zalrotor.app.community.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoteResponse(
    val score: Int,
    @SerialName("user_vote")
    val userVote: Int
)
