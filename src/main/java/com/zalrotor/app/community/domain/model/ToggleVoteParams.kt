/*
 * Serializes a comment vote into JSON keyed p_comment_id and p_vote_type.
 */
package com.zalrotor.app.community.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToggleVoteParams(
    @SerialName("p_comment_id") val commentId: String,
    @SerialName("p_vote_type") val voteType: Int,
)
