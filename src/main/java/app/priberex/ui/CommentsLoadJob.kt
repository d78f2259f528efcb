/*
 * Fetches comment threads through the view model's repository and mirrors each request's progress
 * into its shared UI state. Each load sets a loading flag and records the post or comment it
 * targets before the call. It clears that flag on both success and failure, so the loading state
 * and the active id change together. CommentSubmitJob writes to the same state and appends to the
 * lists that these loads replace.
 */
package app.priberex.ui

import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel
import kotlinx.coroutines.flow.update
import mappers.toThreadComment
import mappers.toThreadReply

/**
 * Loads a post's top-level comments ([loadNeededPostComments]), sets the reply target after the
 * sign-in check ([primeReplyAuth]), and loads a comment's replies ([loadNeededReplies]).
 */
class CommentsLoadJob(
    private val viewModel: NeededCommentsViewModel,
    private val postId: String,
    private val commentId: String,
) {
    suspend fun loadNeededPostComments() {
        viewModel._uiState.update {
            it.copy(
                isLoadingComments = true,
                activeCommentsPostId = postId,
            )
        }
        // On success the whole comment list is replaced, not merged with what was already loaded.
        viewModel.neededRepository.getNeededPostComments(postId)
            .onSuccess { comments ->
                viewModel._uiState.update {
                    it.copy(
                        isLoadingComments = false,
                        comments = comments.map { comment -> comment.toThreadComment() },
                    )
                }
            }
            .onFailure { error ->
                viewModel._uiState.update {
                    // Throwable.message is nullable, so a failure without a message leaves
                    // commentsError null.
                    it.copy(
                        isLoadingComments = false,
                        commentsError = error.message,
                    )
                }
            }
    }

    /** Sets `targetCommentId` only when the user passes the sign-in check. */
    suspend fun primeReplyAuth() {
        if (viewModel.checkAuth("Reply to Comment", "Sign in to join the discussion.")) {
            viewModel._uiState.update { it.copy(targetCommentId = commentId) }
        }
    }

    suspend fun loadNeededReplies() {
        viewModel._uiState.update {
            it.copy(
                isLoadingReplies = true,
                activeRepliesCommentId = commentId,
            )
        }
        // State holds only one replies list, so loading another comment's replies overwrites the
        // earlier comment's replies.
        viewModel.neededRepository.getNeededReplies(commentId)
            .onSuccess { replies ->
                viewModel._uiState.update {
                    it.copy(
                        isLoadingReplies = false,
                        replies = replies.map { reply -> reply.toThreadReply() },
                    )
                }
            }
            .onFailure {
                // A failed reply load only resets the flag. The earlier replies list stays in
                // state and no error field is set.
                viewModel._uiState.update {
                    it.copy(isLoadingReplies = false)
                }
            }
    }
}
