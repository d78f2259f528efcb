/*
 * Toggles the user's like on one comment or reply optimistically. kind 0 targets comments, and any
 * other value targets replies. After an auth check, the target's flag is flipped and its count
 * moved by one through a compareAndSet loop. Only then is the repository toggle sent. On failure,
 * only the target's flag and count are restored from a snapshot taken before the loop.
 */
package app.priberex.ui

import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel

class LikeCommentOrReplyAction(
    private val kind: Int,
    private val viewModel: NeededCommentsViewModel,
    private val targetId: String,
) {
    suspend operator fun invoke() {
        // Any kind other than 0, negative values included, likes a reply.
        when (kind) {
            0 -> likeComment()
            else -> likeReply()
        }
    }
    
    private suspend fun likeComment() {
        // When checkAuth reports false, state is left untouched and no request is sent.
        if (!viewModel.checkAuth("Like Comment", "Sign in to support this user.")) return
        
        // Snapshot taken once so a failed request can restore it
        val oldComments = viewModel._uiState.value.comments
        // Retries until compareAndSet wins against concurrent writers, rebuilding the list from
        // the freshest state on each pass.
        while (true) {
            val old = viewModel._uiState.value
            // Example: liked with 5 likes becomes unliked with 4, and unliked with 5 becomes liked
            // with 6.
            val newComments = old.comments.map { comment ->
                if (comment.id == targetId) {
                    comment.copy(
                        likedByMe = !comment.likedByMe,
                        likesCount = if (comment.likedByMe) comment.likesCount - 1 else comment.likesCount + 1
                    )
                } else comment
            }
            
            if (viewModel._uiState.compareAndSet(old, old.copy(comments = newComments))) {
                val repo = viewModel.neededRepository
                // Sent once, after the optimistic state is published.
                val result = repo.toggleNeededCommentLike(targetId)
                if (result.isFailure) {
                    // Revert on failure, touching only the liked comment
                    val before = oldComments.firstOrNull { it.id == targetId }
                    while (true) {
                        val current = viewModel._uiState.value
                        val reverted = current.comments.map { comment ->
                            if (comment.id == targetId && before != null) {
                                comment.copy(likedByMe = before.likedByMe, likesCount = before.likesCount)
                            } else comment
                        }
                        if (viewModel._uiState.compareAndSet(current, current.copy(comments = reverted))) break
                    }
                }
                // Leaves the loop after the one successful publish, whether or not the request
                // failed.
                break
            }
        }
    }
    
    /**
     * Same flow as likeComment, applied to replies and calling toggleNeededReplyLike.
     */
    private suspend fun likeReply() {
        if (!viewModel.checkAuth("Like Reply", "Sign in to support this user.")) return
        
        // Snapshot taken once so a failed request can restore it
        val oldReplies = viewModel._uiState.value.replies
        while (true) {
            val old = viewModel._uiState.value
            val newReplies = old.replies.map { reply ->
                if (reply.id == targetId) {
                    reply.copy(
                        likedByMe = !reply.likedByMe,
                        likesCount = if (reply.likedByMe) reply.likesCount - 1 else reply.likesCount + 1
                    )
                } else reply
            }
            
            if (viewModel._uiState.compareAndSet(old, old.copy(replies = newReplies))) {
                val repo = viewModel.neededRepository
                val result = repo.toggleNeededReplyLike(targetId)
                if (result.isFailure) {
                    // Revert on failure, touching only the liked reply
                    val before = oldReplies.firstOrNull { it.id == targetId }
                    while (true) {
                        val current = viewModel._uiState.value
                        val reverted = current.replies.map { reply ->
                            if (reply.id == targetId && before != null) {
                                reply.copy(likedByMe = before.likedByMe, likesCount = before.likesCount)
                            } else reply
                        }
                        if (viewModel._uiState.compareAndSet(current, current.copy(replies = reverted))) break
                    }
                }
                break
            }
        }
    }
}
