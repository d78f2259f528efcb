/*
 * Runs one of three community actions for a single target id, picked by an integer mode, against a
 * CommunityViewModel. Each action changes the view model's _uiState through update, and two of
 * them call its communityRepository, whose Result is handled with onSuccess and onFailure. Loading
 * a video adds a ready post to the video list. Replying records which comment is being answered,
 * after a sign-in check. Loading replies opens or closes a comment's thread and fetches its
 * replies.
 */
package app.community.presentation

import android.util.Log
import kotlinx.coroutines.flow.update

// Helper class to manage specific load mode via when expressions
internal class CommunityLoadTask(
    private val mode: Int, // 0: loadVideo, 1: replyToComment, 2: loadReplies
    private val viewModel: CommunityViewModel,
    private val targetId: String
) {
    suspend fun run() {
        // Any mode other than 0 or 1 falls through to loadReplies, not just 2.
        when (mode) {
            0 -> loadVideo()
            1 -> replyToComment()
            else -> loadReplies()
        }
    }

    private suspend fun loadVideo() {
        viewModel.updateLoadingState(true, true)
        val result = viewModel.communityRepository.getPost(targetId)
        // A post counts as ready only if its media type is video and isProcessed is true or null;
        // only an explicit false is rejected.
        result.onSuccess { video ->
            val isReadyVideo = video.mediaType.equals("video", ignoreCase = true) && video.isProcessed != false

            viewModel._uiState.update { state ->
                if (!isReadyVideo) {
                    state.copy(
                        isLoading = false,
                        isRefreshing = false,
                        errorMessage = "This video is still processing. Please try again shortly."
                    )
                } else {
                    // The fetched post goes first and distinctBy keeps the first match, so it
                    // replaces an older copy: ids [a, b] plus fetched b give [b, a].
                    val mergedVideos = (listOf(video) + state.videos).distinctBy { it.id }
                    state.copy(
                        isLoading = false,
                        isRefreshing = false,
                        errorMessage = null,
                        videos = mergedVideos
                    )
                }
            }
        }.onFailure { error ->
            Log.w("CommunityViewModel", "Failed to load exact video post: $targetId", error)
            viewModel._uiState.update {
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    errorMessage = "Failed to load this video. Please check your connection."
                )
            }
        }
    }

    private suspend fun replyToComment() {
        // When checkAuth returns false, the reply state is left untouched.
        if (viewModel.checkAuth(
                action = "Reply to Comment",
                message = "Sign in to join the conversation."
            )
        ) {
            // Only the loaded top-level comments are searched; if none matches, the author name is
            // null.
            val targetComment = viewModel._uiState.value.commentsState.comments.firstOrNull { it.id == targetId }
            val targetAuthorName = targetComment?.author?.name
            viewModel._uiState.update {
                it.copy(
                    commentsState = it.commentsState.copy(
                        replyingToCommentId = targetId,
                        replyingToParentId = null,
                        replyingToAuthorName = targetAuthorName
                    )
                )
            }
        }
    }

    private suspend fun loadReplies() {
        // Asking again for the thread that is already open closes it instead of fetching again.
        if (viewModel._uiState.value.commentsState.expandedCommentId == targetId) {
            viewModel._uiState.update {
                it.copy(
                    commentsState = it.commentsState.copy(
                        expandedCommentId = null,
                        loadedReplies = emptyList()
                    )
                )
            }
            return
        }

        // Old replies are cleared first so they never show under the newly opened comment while
        // its fetch runs.
        viewModel._uiState.update {
            it.copy(
                commentsState = it.commentsState.copy(
                    isLoadingReplies = true,
                    expandedCommentId = targetId,
                    loadedReplies = emptyList()
                )
            )
        }
        val result = viewModel.communityRepository.getCommentReplies(targetId)
        result.onSuccess { replies ->
            viewModel._uiState.update {
                it.copy(
                    commentsState = it.commentsState.copy(
                        loadedReplies = if (it.commentsState.expandedCommentId == targetId) replies else it.commentsState.loadedReplies,
                        isLoadingReplies = false
                    )
                )
            }
        }.onFailure { error ->
            viewModel._uiState.update {
                // On failure the thread stays open with an empty reply list.
                it.copy(
                    errorMessage = error.message,
                    commentsState = it.commentsState.copy(
                        isLoadingReplies = false
                    )
                )
            }
        }
    }
}
