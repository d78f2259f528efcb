/*
 * Models one reply attached to a comment, read from and written to JSON whose snake_case keys map
 * onto these properties.
 */
package com.zalrotor.app.pribeRex.domain.model

import com.zalrotor.app.community.domain.model.CommunityUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Status is transient, so it is never written to JSON and is null after decoding.
 */
@Serializable
data class NeededReply(
    val id: String,
    @SerialName("comment_id")
    val commentId: String,
    val text: String,
    @SerialName("created_at")
    val createdAt: Long,
    val author: CommunityUser,
    @SerialName("likes_count")
    val likesCount: Long,
    @SerialName("liked_by_me")
    val likedByMe: Boolean,
    @Transient
    val status: String? = null
)
