package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Named arguments of update_community_comment, named like CreateCommentParams'.
 */
@Serializable
data class UpdateCommentParams(
    @SerialName("comment_id_to_update") val commentId: String,
    @SerialName("text_content") val text: String
)
