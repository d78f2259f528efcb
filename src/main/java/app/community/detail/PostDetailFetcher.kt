/*
 * Loads a post, its comments and one item's replies through the repository and writes the results
 * into the view model's state holders. Each call casts the repository to CommunityRepositoryImpl
 * and branches on the returned Result. A failed post load becomes an ErrorResult screen state.
 * Failed comment or reply loads are only logged, so what was shown before stays.
 */
package app.community.detail

import android.util.Log
import com.zalrotor.app.community.data.repository.CommunityRepositoryImpl
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel
import ui.ErrorResult
import ui.LoadedState

internal suspend fun fetchPost(viewModel: CommunityPostDetailViewModel, postId: String) {
    (viewModel.communityRepository as CommunityRepositoryImpl).getPost(postId)
        .onSuccess { post ->
            viewModel._uiState.value = LoadedState(post)
        }
        .onFailure { e ->
            viewModel._uiState.value = ErrorResult("This post is no longer available.", e)
        }
}

internal suspend fun fetchComments(viewModel: CommunityPostDetailViewModel, postId: String) {
    (viewModel.communityRepository as CommunityRepositoryImpl).getComments(postId)
        .onSuccess { comments ->
            viewModel._comments.value = comments
        }
        .onFailure { e ->
            Log.e("PostDetail", "Failed to load comments", e)
        }
}

internal suspend fun fetchReplies(viewModel: CommunityPostDetailViewModel, postId: String) {
    // The id is put into the loading set before the request and taken out after either outcome, so
    // the view can mark just this item as loading.
    viewModel._loadingReplies.value = viewModel._loadingReplies.value + postId

    (viewModel.communityRepository as CommunityRepositoryImpl).getCommentReplies(postId)
        .onSuccess { replies ->
            val current = viewModel._repliesMap.value
            // A new map is assigned rather than changing the old one, so observers see a new
            // value. Both branches give a map holding this entry, and an earlier entry for the
            // same id is replaced.
            viewModel._repliesMap.value =
                if (current.isEmpty()) mapOf(postId to replies) else current + (postId to replies)
        }
        .onFailure { e ->
            Log.e("PostDetail", "Failed to load replies for $postId", e)
        }

    viewModel._loadingReplies.value = viewModel._loadingReplies.value - postId
}
