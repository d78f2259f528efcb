/*
 * Carries a comment id and its new text, serialized as p_comment_id and p_text.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateNeededCommentParams(
    @SerialName("p_comment_id") val commentId: String,
    @SerialName("p_text") val text: String
)
