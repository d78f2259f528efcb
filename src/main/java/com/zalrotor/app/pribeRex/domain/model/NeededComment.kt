package com.zalrotor.app.pribeRex.domain.model

import com.zalrotor.app.community.domain.model.CommunityUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// ── Comments ──────────────────────────────────────────────────────────────────

@Serializable
data class NeededComment(
    val id: String,
    @SerialName("post_id") val postId: String,
    val text: String,
    @SerialName("created_at") val createdAt: Long,
    val author: CommunityUser,
    @SerialName("likes_count") val likesCount: Long,
    @SerialName("liked_by_me") val likedByMe: Boolean,
    @SerialName("replies_count") val repliesCount: Long,
    // Local-only state, not part of the serialized form
    @Transient val status: String? = null,
)
