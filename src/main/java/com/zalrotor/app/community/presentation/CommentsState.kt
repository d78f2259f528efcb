package com.zalrotor.app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityReply

/**
 * State for comments on post with lazy-loaded replies.
 */
data class CommentsState(
    val comments: List<CommunityComment> = emptyList(),
    val isLoading: Boolean = false,
    val forPostId: String? = null,
    // Lazy reply loading state
    val expandedCommentId: String? = null,
    val repliesForExpandedComment: List<com.zalrotor.app.community.domain.model.CommunityReply> = emptyList(),
    val isLoadingReplies: Boolean = false,
    val replyingToCommentId: String? = null,
    val error: String? = null
)
