package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Named arguments of create_community_comment, named like the other community RPC params
 * (post_id_to_fetch, comment_id_to_reply_to / text_content).
 */
@Serializable
data class CreateCommentParams(
    @SerialName("post_id_to_comment_on") val postId: String,
    @SerialName("text_content") val text: String
)
