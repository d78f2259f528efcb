package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * commentId is sent under the key comment_id_to_delete, as DeletePostParams sends post_id_to_delete.
 */
@Serializable
data class DeleteCommentParams(
    @SerialName("comment_id_to_delete")
    val commentId: String
)
