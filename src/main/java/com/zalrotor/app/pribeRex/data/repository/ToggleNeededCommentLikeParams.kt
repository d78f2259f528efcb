/*
 * Holds one comment id as a String, which kotlinx.serialization writes under the key p_comment_id.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToggleNeededCommentLikeParams(
    @SerialName("p_comment_id")
    val commentId: String
)
