/*
 * Posts a reply to a comment optimistically. After an auth check and text cleanup, it appends a
 * placeholder reply with status "sending" and clears the reply target, then calls the repository.
 * On success the server's reply replaces the placeholder and the parent comment's repliesCount
 * rises by one. On failure the placeholder stays, marked "failed". The temporary id links these
 * state updates, so it must be unique among listed replies.
 */
package app.community.presentation

import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.authentication.model.UserIdentityEntity
import com.zalrotor.app.community.data.repository.CommunityRepositoryImpl
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.community.domain.model.CommunityUser
import com.zalrotor.app.community.presentation.CommunityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class CommunityReplySubmitter(
    private val viewModel: CommunityViewModel,
    private val rawText: String,
    private val commentId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Stops without changes when checkAuth returns false.
        if (!viewModel.checkAuth(
                "Reply to Comment",
                "Sign in to join the conversation."
            )
        ) return
        // Trims first, then caps at 500 characters, so text that is only whitespace becomes empty
        // and nothing is sent.
        val content = rawText.trim().take(500)
        if (content.isEmpty()) return

        val state = viewModel._uiState.value
        // Relies on a signed-in user once checkAuth has passed, and a null id throws
        // NullPointerException here.
        val user: String = state.currentUserId!!
        // The reply target is read here because the optimistic update below clears it.
        val parentReplyId: String? = state.commentsState.replyTargetId
        val replyToName: String? = state.commentsState.replyTargetName
        val identity = (viewModel.userRepository as UserRepositoryImpl).currentIdentity.first() as UserIdentityEntity?
        val userStatus: UserStatus? = identity?.status
        // The placeholder author is marked admin only when an identity with an admin status is
        // present.
        val isAdmin: Boolean = identity != null && userStatus != null && userStatus.isAdmin()
        // The id comes from the millisecond clock while createdAt is in seconds, for example
        // 12,345 ms gives 12.
        val tempId: String = "temp_reply_" + System.currentTimeMillis()
        val createdAt: Long = System.currentTimeMillis() / 1000L
        val user2 =
            CommunityUser(user, "You", isAdmin = isAdmin)
        val reply2 = CommunityReply(
            tempId,
            commentId,
            parentReplyId,
            if (parentReplyId != null) replyToName else null,
            content,
            createdAt,
            user2,
            0L,
            false,
            "sending"
        )
        // Show the reply right away and clear the reply target while it is being sent.
        viewModel._uiState.update { state2 ->
            state2.copy(
                commentsState = state2.commentsState.copy(
                    replies = state2.commentsState.replies + reply2,
                    replyTarget = null,
                    replyTargetId = null,
                    replyTargetName = null
                )
            )
        }
        // Goes to the nested-reply call only when both the parent reply id and its name exist, and
        // otherwise replies to the comment directly.
        val replyToReply =
            if (parentReplyId != null && replyToName != null) (viewModel.communityRepository as CommunityRepositoryImpl).createReplyToReply(
                commentId,
                parentReplyId,
                replyToName,
                content
            ) else (viewModel.communityRepository as CommunityRepositoryImpl).createReply(
                commentId,
                content
            )
        if (replyToReply.isSuccess) {
            val reply = replyToReply.getOrThrow()
            // The server reply only replaces an entry whose id equals tempId, and the map never
            // appends a new one.
            viewModel._uiState.update { state2 ->
                val commentsState = state2.commentsState
                val updated = commentsState.replies.map { r ->
                    if (r.id == tempId) reply else r
                }
                state2.copy(
                    commentsState = state2.commentsState.copy(
                        comments = state2.commentsState.comments.map { comment ->
                            if (comment.id == commentId) comment.copy(
                                repliesCount = comment.repliesCount + 1L
                            ) else comment
                        },
                        replies = updated
                    )
                )
            }
        } else {
            // The comment's repliesCount stays unchanged when sending fails.
            viewModel._uiState.update { state2 ->
                state2.copy(
                    commentsState = state2.commentsState.copy(
                        comments = state2.commentsState.comments,
                        replies = state2.commentsState.replies.map { r ->
                            if (r.id == tempId) r.copy(
                                status = "failed"
                            ) else r
                        }
                    )
                )
            }
        }
    }
}
