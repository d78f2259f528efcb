package com.zalrotor.app.community.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys without defaults (id, post_id, text, created_at, author, like and reply counts,
 * liked_by_me) must be present or decoding fails; status is always null after decoding.
 */
@Serializable
data class CommunityComment(
    val id: String,
    @SerialName("post_id") val postId: String,
    @SerialName("vote_score") val voteScore: Int = 0, // Sum of community votes
    @SerialName("user_vote") val userVote: Int = 0, // User's own vote on this comment
    val text: String,
    @SerialName("created_at") val createdAt: Long,
    @SerialName("author") val author: CommunityUser,
    @SerialName("likes_count") val likesCount: Long,
    @SerialName("liked_by_me") val likedByMe: Boolean,
    @SerialName("replies_count") val repliesCount: Long,
    // Moderation status; not read from or written to JSON.
    @kotlinx.serialization.Transient val status: String? = null,
    // True when the comment author is a team member.
    @SerialName("is_team_member") val isTeamMember: Boolean = false,
)
