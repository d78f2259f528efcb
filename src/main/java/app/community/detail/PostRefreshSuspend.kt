/*
 * Sends follow and like toggles for a post to the repository. Success leaves the UI state alone.
 * Failure sets it back to LoadedState built from the post argument.
 */
package app.community.detail

import com.zalrotor.app.community.data.repository.CommunityRepositoryImpl
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel
import ui.LoadedState

internal suspend fun toggleFollowForPost(
    viewModel: CommunityPostDetailViewModel,
    postId: String,
    post: CommunityPost,
) {
    (viewModel.communityRepository as CommunityRepositoryImpl).toggleFollow(postId)
        .onFailure {
            // The rollback uses the post the caller passed in, not a fresh fetch, so the screen
            // shows exactly that object.
            viewModel._uiState.value = LoadedState(post)
        }
}

internal suspend fun togglePostLikeForPost(
    viewModel: CommunityPostDetailViewModel,
    postId: String,
    post: CommunityPost,
) {
    (viewModel.communityRepository as CommunityRepositoryImpl).togglePostLike(postId)
        .onFailure {
            viewModel._uiState.value = LoadedState(post)
        }
}
