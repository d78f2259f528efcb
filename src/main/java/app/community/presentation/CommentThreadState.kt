package app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityReply

/**
 * The comment thread of one post: its comments, the replies of the one expanded comment, and the
 * reply being written. CommentThreadState() is the closed, empty thread.
 */
data class CommentThreadState(
    val postId: String? = null,
    val currentUserId: String? = null,
    val comments: List<CommunityComment> = emptyList(),
    val replies: List<CommunityReply> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingComments: Boolean = false,
    val isLoadingReplies: Boolean = false,
    val expandedCommentId: String? = null,
    val isReplying: Boolean = false,
    val replyToCommentId: String? = null,
    val replyingToCommentId: String? = null,
    val replyTargetId: String? = null,
    val replyTargetName: String? = null,
    val errorMessage: String? = null,
)
