/*
 * Runs one action on a single post, chosen by an integer code. Delete and the resolved toggle
 * change local state first and then call the repository. A failed delete sets an error and
 * refreshes the feed, and a failed toggle puts back the post's original extraData. Loading
 * comments and opening the report dialog only write their results into the shared UI state.
 */
package app.community.presentation

import com.zalrotor.app.community.presentation.CommunityScreenState
import com.zalrotor.app.community.data.repository.CommunityRepositoryImpl
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.runtime.isOpen
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class PostMutationAction(
    private val viewModel: CommunityViewModel,
    private val post: CommunityPost,
    private val actionType: Int
) {
    private val state = viewModel._uiState
    /**
     * The getter reads the repository from the view model again on every access.
     */
    private val repo: CommunityRepositoryImpl
        get() = viewModel.communityRepository as CommunityRepositoryImpl

    suspend fun execute() {
        // Any code other than 0, 1 or 2, negatives included, falls through to the resolved toggle.
        when (actionType) {
            0 -> deletePost()
            1 -> loadComments()
            2 -> reportContent()
            else -> toggleResolved()
        }
    }

    private suspend fun deletePost() {
        // The post is removed from all five lists before the server call, so the screen updates at
        // once.
        update { s -> 
            s.copy(
                posts = s.posts.filter { it.id != post.id }, 
                videos = s.videos.filter { it.id != post.id }, 
                announcements = s.announcements.filter { it.id != post.id }, 
                questions = s.questions.filter { it.id != post.id },
                offers = s.offers.filter { it.id != post.id }
            ) 
        }
        // Instead of putting the removed post back in place, a failure sets an error and reloads
        // the feed from page 1.
        repo.deletePost(post.id).onFailure {
            update { it.copy(errorMessage = "Failed to delete post") }
            viewModel.loadPosts(isRefresh = true)
        }
    }

    private suspend fun loadComments() {
        // Both outcomes clear the comments loading flag; the comment list is replaced only on
        // success.
        repo.getPostComments(post.id).onSuccess { comments -> 
            update { s -> s.copy(commentsState = s.commentsState.copy(comments = comments, isLoading = false)) } 
        }.onFailure { e -> 
            update { s -> s.copy(commentsState = s.commentsState.copy(isLoading = false), errorMessage = e.message) } 
        }
    }

    private suspend fun reportContent() {
        // The report dialog opens only when checkAuth returns true.
        if (viewModel.checkAuth(title = "Report Content", message = "Sign in to help keep Tradewind safe for everyone.")) {
            update { s -> s.copy(reportTarget = post, showReportDialog = true) }
        }
    }

    private suspend fun toggleResolved() {
        // The new is_resolved value is taken from the post's isOpen value.
        val isNowSolved = post.isOpen
        // The old extraData is copied so its other keys survive; with no extraData the map starts
        // empty.
        val newExtraData = post.extraData?.toMutableMap() ?: mutableMapOf()
        newExtraData["is_resolved"] = JsonPrimitive(isNowSolved)
        val optimisticExtraData = JsonObject(newExtraData)

        // Only the questions list receives the optimistic status.
        update { s -> s.copy(questions = s.questions.map { if (it.id == post.id) it.copy(extraData = optimisticExtraData) else it }) }
        repo.toggleQuestionSolved(post.id).onFailure {
            // The rollback restores the extraData captured in post before the change.
            update { s -> s.copy(questions = s.questions.map { if (it.id == post.id) it.copy(extraData = post.extraData) else it }, errorMessage = "Connection error. Could not update status.") }
        }
    }

    private fun update(transform: (CommunityScreenState) -> CommunityScreenState) {
        state.update(transform)
    }
}
