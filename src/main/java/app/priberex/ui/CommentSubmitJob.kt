/*
 * Sends the user's comment or reply text through the view model's repository and adds each created
 * item to the view model's shared UI state. Both methods run the same steps in order: the sign-in
 * check, then trimming and capping, then an early return on blank text. The repository is called
 * only after all three pass.
 */
package app.priberex.ui

import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel
import kotlinx.coroutines.flow.update
import mappers.toThreadComment
import mappers.toThreadReply

/**
 * Submits a top-level comment on a post ([addComment]) or a reply to a comment ([replyToComment]).
 * Both require a signed-in user and send the trimmed content, capped at 500 characters.
 */
class CommentSubmitJob(
    private val viewModel: NeededCommentsViewModel,
    private val postId: String,
    private val commentId: String,
    private val content: String,
) {
    suspend fun addComment() {
        if (!viewModel.checkAuth("Add Comment", "Sign in to participate.")) {
            return
        }
        // Trimming runs before the cap. For example, 3 leading spaces plus 600 letters leaves the
        // first 500 letters, not 497.
        val trimmedContent = content.trim().take(500)
        // Whitespace-only text becomes empty after trimming and returns here without a request.
        if (trimmedContent.isEmpty()) {
            return
        }
        viewModel.neededRepository.createNeededComment(postId, trimmedContent)
            .onSuccess { newComment ->
                viewModel._uiState.update { it.copy(comments = it.comments + newComment.toThreadComment()) }
            }
    }

    suspend fun replyToComment() {
        if (!viewModel.checkAuth("Reply to Comment", "Sign in to join the discussion.")) return
        val trimmedContent = content.trim().take(500)
        if (trimmedContent.isEmpty()) return
        // Besides appending the reply, this raises the parent comment's repliesCount by one
        // locally, so the list shows the new count without reloading. A commentId that matches no
        // loaded comment leaves every count unchanged.
        viewModel.neededRepository.createNeededReply(commentId, trimmedContent)
            .onSuccess { newReply ->
                viewModel._uiState.update { state ->
                    state.copy(
                        replies = state.replies + newReply.toThreadReply(),
                        comments = state.comments.map { c ->
                            if (c.id == commentId) c.copy(repliesCount = c.repliesCount + 1) else c
                        },
                    )
                }
            }
    }
}
