/*
 * Runs one optimistic toggle, chosen by variant, against the view model's shared _uiState. Each
 * action first asks checkAuth and stops if it returns false. It then snapshots the list it will
 * touch, writes the flipped state at once, calls the matching repository toggle, and puts the
 * snapshot back if that call fails. Variant 0 likes a comment, 1 follows a trader, 2 likes a post,
 * and any other value likes a reply.
 */
package app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.presentation.CommunityViewModel
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.CommunityReply
import kotlinx.coroutines.flow.update

/**
 * targetId is the id of a post, comment or reply, except for followTrader, where it is matched
 * against author ids.
 */
class CommunityActionCoroutine(
    private val viewModel: CommunityViewModel,
    private val targetId: String,
    private val variant: Int
) {
    suspend fun execute() {
        // Values outside 0 to 2, including negative ones, all reach likeReply.
        when (variant) {
            0 -> likeComment()
            1 -> followTrader()
            2 -> likePost()
            else -> likeReply()
        }
    }

    private suspend fun likePost() {
        if (!viewModel.checkAuth("Like this post?", "Sign in to show support.")) return

        // The snapshot is taken before the optimistic write so that a failed request restores
        // exactly this list.
        val originalPosts: List<CommunityPost> = viewModel._uiState.value.posts

        viewModel._uiState.update { state ->
            state.copy(posts = state.posts.map {
                if (it.id == targetId) it.copy(
                    likedByMe = !it.likedByMe,
                    likesCount = if (it.likedByMe) it.likesCount - 1 else it.likesCount + 1
                ) else it
            })
        }

        val result = viewModel.communityRepository.togglePostLike(targetId)
        if (result.isFailure) {
            viewModel._uiState.update { it.copy(posts = originalPosts) }
        }
    }

    private suspend fun likeComment() {
        if (!viewModel.checkAuth("Like Comment", "Sign in to support this user.")) return

        val originalComments: List<CommunityComment> = viewModel._uiState.value.commentsState.comments
        // Unlike likePost, the new list is built from the snapshot outside update and then written
        // whole.
        val updatedComments = originalComments.map {
            if (it.id == targetId) it.copy(
                likedByMe = !it.likedByMe,
                likesCount = if (it.likedByMe) it.likesCount - 1 else it.likesCount + 1
            ) else it
        }

        viewModel._uiState.update { state ->
            state.copy(commentsState = state.commentsState.copy(
                comments = updatedComments
            ))
        }

        val result = viewModel.communityRepository.toggleCommentLike(targetId)
        // The rollback block runs only when the Result is a failure; on success the optimistic
        // state stays.
        result.onFailure {
            viewModel._uiState.update {
                it.copy(commentsState = it.commentsState.copy(
                    comments = originalComments))
            }
        }
    }

    private suspend fun likeReply() {
        if (!viewModel.checkAuth("Like Reply", "Sign in to support this reply.")) return

        val originalReplies: List<CommunityReply> = viewModel._uiState.value.commentsState.replies
        val updatedReplies = originalReplies.map {
            if (it.id == targetId) it.copy(
                likedByMe = !it.likedByMe,
                likesCount = if (it.likedByMe) it.likesCount - 1 else it.likesCount + 1
            ) else it
        }

        viewModel._uiState.update { state ->
            state.copy(commentsState = state.commentsState.copy(
                replies = updatedReplies
            ))
        }

        val result = viewModel.communityRepository.toggleReplyLike(targetId)
        result.onFailure {
            viewModel._uiState.update {
                it.copy(commentsState = it.commentsState.copy(
                    replies = originalReplies))
            }
        }
    }

    private suspend fun followTrader() {
        if (!viewModel.checkAuth("Follow Trader?", "Sign in to stay updated.")) return

        val originalPosts: List<CommunityPost> = viewModel._uiState.value.posts

        viewModel._uiState.update { state ->
            // Optimistically update follow state for all posts by this trader
            state.copy(posts = state.posts.map {
                // Every loaded post whose author id matches flips together, so all of that
                // trader's posts show the same follow state.
                if (it.author.id == targetId) it.copy(author = it.author.copy(isFollowing = !it.author.isFollowing)) else it
            })
        }

        val result = viewModel.communityRepository.toggleFollow(targetId)
        if (result.isFailure) {
            viewModel._uiState.update { it.copy(posts = originalPosts) }
        }
    }
}
