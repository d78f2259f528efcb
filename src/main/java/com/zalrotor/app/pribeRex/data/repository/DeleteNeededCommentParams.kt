/*
 * Holds one comment id, serialized under the JSON key p_comment_id.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteNeededCommentParams(
    @SerialName("p_comment_id")
    val commentId: String
)
