/*
 * Wraps the id of one comment, serialized under the key comment_id_to_toggle.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToggleCommentLikeParams(
    @SerialName("comment_id_to_toggle") val commentId: String
)
