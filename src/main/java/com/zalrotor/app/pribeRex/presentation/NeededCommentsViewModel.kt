/*
 * Runs the comment thread of a needed post. Comments load per post, and replies load for one
 * expanded comment at a time. Adding, replying, editing and deleting are optimistic: the list
 * changes first, then the server's answer replaces the entry, marks it failed or restores it.
 * checkAuth gates actions using the cached user id and the stored identity. When the user must
 * sign in or verify, it sends a title/subtitle pair on showAuthPrompt. The cached id starts from
 * the auth client's current user and becomes the author id of placeholder entries.
 */
package com.zalrotor.app.pribeRex.presentation

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.community.domain.model.CommunityUser
import mappers.toThreadComment
import mappers.toThreadReply
import app.community.presentation.CommentThreadState
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.needed.repository.NeededRepository

@HiltViewModel
class NeededCommentsViewModel @Inject constructor(
    internal val neededRepository: NeededRepository,
    private val userRepository: UserRepositoryDefaults,
    val client: SupabaseClient
) : ViewModel() {

    internal val _uiState = MutableStateFlow(CommentThreadState())
    val uiState: StateFlow<CommentThreadState> = _uiState.asStateFlow()

    /**
     * Created with no replay or buffer, so a prompt emitted while nothing collects is lost.
     */
    private val _showAuthPrompt =
        MutableSharedFlow<Pair<String, String>>()
    val showAuthPrompt: SharedFlow<Pair<String, String>> = _showAuthPrompt.asSharedFlow()

    init {
        // Fetch the current user's ID from Supabase Auth
        viewModelScope.launch {
            // Read once here; a later sign-in reaches currentUserId only through checkAuth's
            // fallback branch.
            val user = client.auth.currentUserOrNull()
            if (user != null) {
                _uiState.update { it.copy(currentUserId = user.id) }
            }
        }
    }

    /**
     * Checks if the user is logged in and their email is verified BEFORE allowing them to comment or like.
     */
    suspend fun checkAuth(title: String, subtitle: String): Boolean {
        // 1. Check if we already cached the ID (means they are logged in)
        val currentUserId = _uiState.value.currentUserId
        // 2. Check if identity state says they are verified
        val identity = userRepository.identityFlow.first()
        
        if (currentUserId != null && identity != null && identity.user?.isEmailVerified == true) {
            return true // They are verified and ready to go.
        }

        // Example traces: with no cached id but a verified identity user, the fallback branch
        // caches that user's id and returns true. With no identity user at all, the caller's own
        // title and subtitle are shown.
        val user = identity?.user
        if (currentUserId != null && user != null && !user.isEmailVerified) {
            _showAuthPrompt.emit("Verify your email" to "Confirm your email before joining community actions.")
            return false // Blocked! They must verify their email first.
        }
        
        // 3. Fallback: Maybe we just aren't loaded yet, but auth says they are logged in?
        if (user?.id != null) {
            if (user.isEmailVerified) {
                _uiState.update { it.copy(currentUserId = user.id) }
                return true
            } else {
                _showAuthPrompt.emit("Verify your email" to "Confirm your email before joining community actions.")
                return false // Blocked! They must verify their email first.
            }
        }

        // 4. They are not logged in at all. Show the prompt.
        _showAuthPrompt.emit(title to subtitle)
        return false
    }

    fun loadComments(postId: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingComments = true, errorMessage = null) }
            // Loaded comments replace the list wholesale. Any expanded thread is collapsed, since
            // its replies belong to the old list.
            runCatching { neededRepository.getNeededPostComments(postId).getOrThrow().map { it.toThreadComment() } }
                .onSuccess { comments ->
                    _uiState.update {
                        it.copy(
                            isLoadingComments = false,
                            comments = comments,
                            expandedCommentId = null,
                            replies = emptyList()
                        )
                    }
                }
                .onFailure { error ->
                    if (error is CancellationException) return@onFailure
                    // A cancelled load returns without touching state, so no error is shown for
                    // it.
                    _uiState.update {
                        it.copy(
                            isLoadingComments = false,
                            errorMessage = error.message ?: "Could not load comments"
                        )
                    }
                }
        }
    }

    fun onToggleReplies(commentId: String) {
        // Tapping the expanded comment again collapses it without a request. Any other id loads
        // its replies, and because replies is a single list, only one comment is expanded at a
        // time.
        if (_uiState.value.expandedCommentId == commentId) {
            _uiState.update { it.copy(expandedCommentId = null, replies = emptyList()) }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingReplies = true, errorMessage = null) }
            runCatching { neededRepository.getNeededReplies(commentId).getOrThrow().map { it.toThreadReply() } }
                .onSuccess { replies ->
                    _uiState.update {
                        // expandedCommentId changes only on success, so a failed load keeps the
                        // previous thread open with its replies.
                        it.copy(
                            isLoadingReplies = false,
                            expandedCommentId = commentId,
                            replies = replies
                        )
                    }
                }
                .onFailure { error ->
                    if (error is CancellationException) return@onFailure
                    _uiState.update {
                        it.copy(
                            isLoadingReplies = false,
                            errorMessage = error.message ?: "Could not load replies"
                        )
                    }
                }
        }
    }

    fun onStartReply(commentId: String) {
        viewModelScope.launch {
            // The reply target is set only after checkAuth passes; otherwise the prompt from
            // checkAuth is the only effect.
            if (!checkAuth("Login required", "Please sign in to like, comment, or reply.")) return@launch
            _uiState.update { it.copy(replyingToCommentId = commentId) }
        }
    }

    fun onCancelReply() {
        _uiState.update { it.copy(replyingToCommentId = null) }
    }

    fun requireLoginForComments() {
        viewModelScope.launch {

            // The Boolean result is ignored; the call is made only for the prompt it may emit.
            checkAuth(
                title = "Login required",
                subtitle = "Please sign in to like, comment, or reply."
            )
        }
    }

    fun onToggleCommentLike(commentId: String) {
        viewModelScope.launch {
            // The server returns whether the viewer now likes the comment, and the count is
            // adjusted locally instead of refetched. Liking adds one; unliking subtracts one but
            // never goes below zero, so a count of 0 stays 0.
            runCatching { neededRepository.toggleNeededCommentLike(commentId).getOrThrow() }
                .onSuccess { viewerLiked ->
                    _uiState.update { state ->
                        state.copy(
                            comments = state.comments.map { comment ->
                                if (comment.id == commentId) {
                                    comment.copy(
                                        likedByMe = viewerLiked,
                                        likesCount = if (viewerLiked) comment.likesCount + 1 else maxOf(
                                            comment.likesCount - 1,
                                            0
                                        )
                                    )
                                } else {
                                    comment
                                }
                            }
                        )
                    }
                }
                .onFailure { error ->
                    _uiState.update { it.copy(errorMessage = error.message ?: "Could not toggle like") }
                }
        }
    }

    fun onToggleReplyLike(replyId: String) {
        viewModelScope.launch {
            // Same local count update as onToggleCommentLike, applied to the open replies list.
            runCatching { neededRepository.toggleNeededReplyLike(replyId).getOrThrow() }
                .onSuccess { viewerLiked ->
                    _uiState.update { state ->
                        state.copy(
                            replies = state.replies.map { reply ->
                                if (reply.id == replyId) {
                                    reply.copy(
                                        likedByMe = viewerLiked,
                                        likesCount = if (viewerLiked) reply.likesCount + 1 else maxOf(
                                            reply.likesCount - 1,
                                            0
                                        )
                                    )
                                } else {
                                    reply
                                }
                            }
                        )
                    }
                }
                .onFailure { error ->
                    _uiState.update { it.copy(errorMessage = error.message ?: "Could not toggle like") }
                }
        }
    }

    /**
     * Optimistic Comment Insertion
     */
    fun addComment(postId: String, text: String) {
        viewModelScope.launch {
            val trimmedText = text.trim()
            if (trimmedText.isBlank()) return@launch

            // Placeholder id, used to find this entry again to replace it on success or mark it
            // FAILED on failure.
            val tempId = "temp_${System.currentTimeMillis()}"
            // The placeholder goes to the top of the list with status "sending" and an author
            // named "You", carrying the cached user id when it is known.
            val tempComment = CommunityComment(
                id = tempId,
                postId = postId,
                text = trimmedText,
                createdAt = System.currentTimeMillis() / 1000L,
                author = CommunityUser(id = _uiState.value.currentUserId ?: "", name = "You", avatarUrl = ""),
                likesCount = 0,
                likedByMe = false,
                repliesCount = 0,
                status = "sending"
            )

            // Optimistically add the comment to the UI immediately
            _uiState.update { it.copy(comments = listOf(tempComment) + it.comments) }

            // On success the server's comment takes the placeholder's place in the list. On
            // failure the entry stays with status "failed" and no errorMessage is set, so the
            // failure shows only through that status.
            runCatching { neededRepository.createNeededComment(postId, trimmedText).getOrThrow() }
                .onSuccess { created ->
                    // Swap the temp comment for the server's
                    _uiState.update { state ->
                        state.copy(comments = state.comments.map { if (it.id == tempId) created.toThreadComment() else it })
                    }
                }
                .onFailure { error ->
                    if (error is CancellationException) return@onFailure
                    // Mark the temp comment as FAILED
                    _uiState.update { state ->
                        state.copy(
                            comments = state.comments.map { comment ->
                                if (comment.id == tempId) comment.copy(status = "failed") else comment
                            }
                        )
                    }
                }
        }
    }

    /**
     * Optimistic edit of the user's own comment: the new text shows at once, the server's comment
     * replaces it on success, and on failure the comment as it was is put back. Blank text is
     * ignored, as in addComment.
     */
    fun editComment(commentId: String, text: String) {
        viewModelScope.launch {
            val trimmedText = text.trim()
            if (trimmedText.isBlank()) return@launch
            // The old comment is captured before the optimistic change so a failure can put it
            // back. An id not in the list ends the call.
            val previous = _uiState.value.comments.firstOrNull { it.id == commentId } ?: return@launch

            _uiState.update { state ->
                state.copy(comments = state.comments.map { if (it.id == commentId) it.copy(text = trimmedText) else it })
            }

            runCatching { neededRepository.updateNeededComment(commentId, trimmedText).getOrThrow() }
                .onSuccess { updated ->
                    _uiState.update { state ->
                        state.copy(comments = state.comments.map { if (it.id == commentId) updated.toThreadComment() else it })
                    }
                }
                .onFailure { error ->
                    if (error is CancellationException) return@onFailure
                    // Restoring the captured comment also undoes any other change made to it
                    // between the edit and the failure.
                    _uiState.update { state ->
                        state.copy(
                            comments = state.comments.map { if (it.id == commentId) previous else it },
                            errorMessage = error.message ?: "Could not edit comment"
                        )
                    }
                }
        }
    }

    /**
     * Optimistic delete of the user's own comment: it leaves the list at once and is put back at
     * its place if the server refuses. A false reply counts as a refusal; one that failed to send
     * only leaves the list.
     */
    fun deleteComment(commentId: String) {
        viewModelScope.launch {
            // The position is kept so that a refused delete can put the comment back where it was.
            val index = _uiState.value.comments.indexOfFirst { it.id == commentId }
            if (index < 0) return@launch
            val removed = _uiState.value.comments[index]

            _uiState.update { state -> state.copy(comments = state.comments.filterNot { it.id == commentId }) }
            // A comment that failed to send never reached the server.
            if (removed.status == "failed") return@launch

            // check turns a false reply into an IllegalStateException carrying "Could not delete
            // comment", so it takes the same path as a thrown error. Success needs no update,
            // since the comment has already left the list.
            runCatching { check(neededRepository.deleteNeededComment(commentId).getOrThrow()) { "Could not delete comment" } }
                .onFailure { error ->
                    if (error is CancellationException) return@onFailure
                    // minOf covers a list that shrank in the meantime. Example: a comment removed
                    // from index 5 of a list that now has 3 entries goes back at index 3, the end.
                    _uiState.update { state ->
                        state.copy(
                            comments = state.comments.toMutableList().apply { add(minOf(index, size), removed) },
                            errorMessage = error.message ?: "Could not delete comment"
                        )
                    }
                }
        }
    }

    /**
     * The retry gets a new placeholder id and goes to the top of the list, not to the failed
     * entry's old place.
     */
    fun onRetryComment(comment: CommunityComment) {
        // Remove the failed comment and retry it
        _uiState.update { state ->
            state.copy(comments = state.comments.filterNot { it.id == comment.id })
        }
        addComment(comment.postId, comment.text)
    }

    /**
     * Optimistic Reply Insertion
     */
    fun onAddReply(commentId: String, text: String) {
        viewModelScope.launch {
            val trimmedText = text.trim()
            if (trimmedText.isBlank()) return@launch

            // Replies use their own placeholder prefix, and the entry goes first in the open
            // replies list.
            val tempId = "temp_reply_${System.currentTimeMillis()}"
            val tempReply = CommunityReply(
                id = tempId,
                commentId = commentId,
                text = trimmedText,
                createdAt = System.currentTimeMillis() / 1000L,
                author = CommunityUser(id = _uiState.value.currentUserId ?: "", name = "You", avatarUrl = ""),
                likesCount = 0,
                likedByMe = false,
                status = "sending"
            )

            _uiState.update { it.copy(replies = listOf(tempReply) + it.replies) }

            // On success the parent comment's repliesCount also goes up by one. A failure only
            // marks the reply "failed" and leaves the count unchanged.
            runCatching { neededRepository.createNeededReply(commentId, trimmedText).getOrThrow() }
                .onSuccess { created ->
                    _uiState.update { state ->
                        state.copy(
                            replies = state.replies.map { if (it.id == tempId) created.toThreadReply() else it },
                            comments = state.comments.map { comment ->
                                if (comment.id == commentId) {
                                    comment.copy(repliesCount = comment.repliesCount + 1)
                                } else {
                                    comment
                                }
                            }
                        )
                    }
                }
                .onFailure { error ->
                    if (error is CancellationException) return@onFailure
                    _uiState.update { state ->
                        state.copy(
                            replies = state.replies.map { reply ->
                                if (reply.id == tempId) reply.copy(status = "failed") else reply
                            }
                        )
                    }
                }
        }
    }

    /**
     * As with onRetryComment, the failed reply is removed and sent again under a new placeholder.
     */
    fun onRetryReply(reply: CommunityReply) {
        _uiState.update { state ->
            state.copy(replies = state.replies.filterNot { it.id == reply.id })
        }
        onAddReply(reply.commentId, reply.text)
    }

}
