/*
 * Holds the four values for replying to a reply; kotlinx.serialization writes each under its
 * p_-prefixed key from @SerialName, not the Kotlin property name.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateReplyToReplyParams(
    @SerialName("p_comment_id")
    val commentId: String,

    @SerialName("p_parent_reply_id")
    val parentReplyId: String,

    @SerialName("p_reply_to_author_name")
    val replyToAuthorName: String,

    @SerialName("p_text")
    val text: String
)
