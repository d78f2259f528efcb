package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Data class for CreateReply params.
@Serializable
data class CreateReplyParams(
    @SerialName("comment_id_to_reply_to") val commentId: String,
    @SerialName("text_content") val text: String
)
