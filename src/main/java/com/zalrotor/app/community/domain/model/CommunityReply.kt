/*
 * Models one reply to a community comment, decoded from JSON with snake_case keys and a nested
 * CommunityUser author.
 */
package com.zalrotor.app.community.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Fields without defaults must appear in the JSON or decoding fails; status is Transient, so it is
 * never serialized and is null after decoding.
 */
@Serializable
data class CommunityReply(
    val id: String,
    @SerialName("comment_id") val commentId: String,
    @SerialName("parent_reply_id") val parentReplyId: String? = null,
    // Name of the user this reply replies to.
    @SerialName("reply_to_author_name") val replyToAuthorName: String? = null,
    val text: String,
    @SerialName("created_at") val createdAt: Long,
    val author: CommunityUser,
    @SerialName("likes_count") val likesCount: Long,
    @SerialName("liked_by_me") val likedByMe: Boolean,
    @Transient val status: String? = null
)
