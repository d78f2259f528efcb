/*
 * Holds the state of a community post detail screen: the post, its comments, replies grouped by
 * parent comment, which comments are expanded and the current reply target, all exposed as
 * StateFlows for the UI to observe. Two SharedFlows carry one-off events: a sign-in prompt and a
 * conversation to open. loadData must run first, because it records the post id that comment
 * submission and retry read later. Every write action first passes hasVerifiedCommunityAccess and
 * updates local state at once. It then calls the repository and, on failure, either restores a
 * captured snapshot or marks the temporary item with status "error".
 */
package com.zalrotor.app.community.presentation.postDetailScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.community.domain.repository.CommunityRepository
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.community.domain.model.CommunityUser
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.messages.data.ChatRepository
import app.community.nav.NavRoute
import app.community.nav.ToCommentRoute
import app.community.nav.ToReplyRoute
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt injects the dependencies. init starts two collectors that keep the signed-in user id, the
 * email-verified flag and the admin flag current for as long as the ViewModel lives.
 */
@HiltViewModel
class CommunityPostDetailViewModel @Inject constructor(
    internal val communityRepository: CommunityRepository,
    internal val dataStore: ZalrotorDataStore,
    internal val userRepository: UserRepositoryDefaults,
    internal val chatRepository: ChatRepository,
) : ViewModel() {

    /**
     * Holds LoadingState, a LoadedState wrapping a CommunityPost, or ErrorResult; toggleLike and
     * toggleFollow cast items back to CommunityPost and do nothing unless the post is loaded.
     */
    internal val _uiState = MutableStateFlow<Any>(LoadingState)
    val uiState = _uiState.asStateFlow()

    internal val _comments = MutableStateFlow<List<CommunityComment>>(emptyList())
    val comments = _comments.asStateFlow()

    /**
     * Keyed by parent comment id. A missing key means replies were never fetched or the comment
     * was collapsed, since collapsing removes the entry.
     */
    internal val _repliesMap = MutableStateFlow<Map<String, List<CommunityReply>>>(emptyMap())
    val repliesMap = _repliesMap.asStateFlow()

    private val _expandedComments = MutableStateFlow<Set<String>>(emptySet())
    val expandedComments = _expandedComments.asStateFlow()

    /**
     * Comment ids whose reply fetch is in progress; loadReplies skips a comment while its id is
     * here.
     */
    internal val _loadingReplies = MutableStateFlow<Set<String>>(emptySet())
    val loadingReplies = _loadingReplies.asStateFlow()

    /**
     * A ToCommentRoute or ToReplyRoute for the next reply; null makes addCommentOrReply post a
     * top-level comment.
     */
    private val _replyingTo = MutableStateFlow<NavRoute?>(null)
    val replyingTo = _replyingTo.asStateFlow()

    @JvmField val _currentUserId = MutableStateFlow<String?>(null)
    val currentUserId = _currentUserId.asStateFlow()

    /**
     * Set by loadData; submitting and retrying return early while it is null.
     */
    private var currentPostId: String? = null

    /**
     * Starts false, so every access check fails until the stored user has been read and found
     * verified.
     */
    @JvmField val _isEmailVerified = MutableStateFlow(false)
    /**
     * Copied onto the author of temporary comments and replies so they render with the right admin
     * badge before the server answers.
     */
    @JvmField internal val _isAdmin = MutableStateFlow(false)

    // Emits the title and subtitle of the sign-in prompt to show
    internal val _showAuthPrompt = MutableSharedFlow<Pair<String, String>>()
    val showAuthPrompt = _showAuthPrompt.asSharedFlow()

    // The conversation started with a comment's author, and that author, for the caller to open
    private val _openConversation = MutableSharedFlow<Pair<String, CommunityUser>>()
    val openConversation = _openConversation.asSharedFlow()

    init {
        viewModelScope.launch {
            // For each saved user emitted, the id is stored and verification is read once from
            // currentUser; a null id sets verification to false without querying.
            dataStore.savedUserFlow.map { user -> user?.id }.collect {
                _currentUserId.value = it
                _isEmailVerified.value = it != null && userRepository.currentUser.first()?.isEmailVerified == true
            }
        }
        viewModelScope.launch {
            // A missing status counts as not admin.
            dataStore.userStatusFlow.map { status -> status?.isAdmin }.collect { _isAdmin.value = it ?: false }
        }
    }

    /**
     * Comments and post load in two independent coroutines, so either may finish first. A comment
     * failure is only logged and keeps the previous list; a post failure sets ErrorResult, with
     * "Error" when the exception has no message.
     */
    fun loadData(postId: String) {
        currentPostId = postId
        _uiState.value = LoadingState
        viewModelScope.launch {
            communityRepository.getComments(postId)
                .onSuccess { list -> _comments.value = list }
                .onFailure { e -> e.printStackTrace() }
        }
        viewModelScope.launch {
            communityRepository.getPost(postId)
                .onSuccess { p -> _uiState.value = LoadedState(p) }
                .onFailure { e -> _uiState.value = ErrorResult(e.message ?: "Error", e) }
        }
    }

    fun loadReplies(commentId: String) {
        // The id is removed from the loading set on success and on failure, so a later expand can
        // fetch again.
        if (_loadingReplies.value.contains(commentId)) return
        viewModelScope.launch {
            _loadingReplies.update { it + commentId }
            communityRepository.getCommentReplies(commentId)
                .onSuccess { list ->
                    _repliesMap.update { map -> map + (commentId to list) }
                    _loadingReplies.update { it - commentId }
                }
                .onFailure {
                    _loadingReplies.update { set -> set - commentId }
                }
        }
    }

    fun onToggleReplies(commentId: String) {
        // Expanding fetches replies; collapsing deletes the cached list, so every re-expansion
        // reloads from the repository.
        val isExpanded = _expandedComments.value.contains(commentId)
        _expandedComments.update { set ->
            if (isExpanded) set - commentId else set + commentId
        }
        if (!isExpanded) loadReplies(commentId)
        else _repliesMap.update { it - commentId }
    }

    /** A comment's message icon: the conversation with its author (got or made), handed on through openConversation. */
    fun requestDirectChat(comment: CommunityComment) {
        if (!hasVerifiedCommunityAccess("Message Trader", "Sign in to start a conversation.")) return
        viewModelScope.launch {
            // Only success emits the conversation id with the comment's author; a failure is
            // silently dropped.
            chatRepository.getOrCreateConversation(comment.author.id)
                .onSuccess { id -> _openConversation.emit(id to comment.author) }
        }
    }

    /**
     * Returns true only when signed in and verified. When signed out, it emits the title and
     * subtitle on showAuthPrompt. When signed in but unverified, it refreshes the flag in the
     * background and still returns false, so the user has to repeat the action after a successful
     * refresh.
     */
    private fun hasVerifiedCommunityAccess(title: String, subtitle: String): Boolean {
        if (_currentUserId.value == null) {
            viewModelScope.launch { _showAuthPrompt.emit(title to subtitle) }
            return false
        }
        if (!_isEmailVerified.value) {
            // Re-check in case the address was verified since the last check
            viewModelScope.launch { _isEmailVerified.value = userRepository.currentUser.first()?.isEmailVerified == true }
            return false
        }
        return true
    }

    fun toggleCommentLike(commentId: String) {
        if (!hasVerifiedCommunityAccess("Like Comment", "Sign in to support this user.")) return

        // Snapshot for rollback; restoring it on failure also discards any other change made to
        // comments while the request ran.
        val currentList = _comments.value
        _comments.value = currentList.map {
            if (it.id == commentId) {
                val newLiked = !it.likedByMe
                // For example, a liked comment with 4 likes becomes unliked with 3; an unliked one
                // with 4 becomes liked with 5.
                val newCount = if (it.likedByMe) it.likesCount - 1 else it.likesCount + 1
                it.copy(likedByMe = newLiked, likesCount = newCount)
            } else it
        }
        viewModelScope.launch {
            communityRepository.toggleCommentLike(commentId)
                .onFailure { _comments.value = currentList }
        }
    }

    fun toggleReplyLike(replyId: String, parentCommentId: String) {
        if (!hasVerifiedCommunityAccess("Like Reply", "Sign in to support this reply.")) return

        val currentMap = _repliesMap.value
        // Returns without change when replies for the parent comment are not loaded.
        val currentReplies = currentMap[parentCommentId] ?: return

        _repliesMap.value = _repliesMap.value + (parentCommentId to currentReplies.map {
            if (it.id == replyId) {
                val newState = !it.likedByMe
                val newCount = if (it.likedByMe) it.likesCount - 1 else it.likesCount + 1
                it.copy(likedByMe = newState, likesCount = newCount)
            } else it
        })

        // Rollback writes back only this comment's reply list, taken from the snapshot, and keeps
        // other entries of the current map.
        viewModelScope.launch {
            communityRepository.toggleReplyLike(replyId)
                .onFailure { _repliesMap.value = _repliesMap.value + (parentCommentId to currentReplies) }
        }
    }

    fun toggleLike(postId: String) {
        if (!hasVerifiedCommunityAccess("Like this post?", "Sign in to show support.")) return
        // The like is applied to the loaded post at once; the captured post is put back if the
        // request fails.
        val post = (_uiState.value as? LoadedState)?.items as CommunityPost? ?: return
        _uiState.value = LoadedState(post.copy(likedByMe = !post.likedByMe, likesCount = if (post.likedByMe) post.likesCount - 1 else post.likesCount + 1))
        viewModelScope.launch {
            communityRepository.togglePostLike(postId).onFailure { _uiState.value = LoadedState(post) }
        }
    }

    fun toggleFollow(userId: String) {
        if (!hasVerifiedCommunityAccess("Follow Trader?", "Sign in to stay updated.")) return
        val post = (_uiState.value as? LoadedState)?.items as CommunityPost? ?: return
        // Only the author's isFollowing flag flips, while the request is sent for the userId
        // argument.
        _uiState.value = LoadedState(post.copy(author = post.author.copy(isFollowing = !post.author.isFollowing)))
        viewModelScope.launch {
            communityRepository.toggleFollow(userId).onFailure { _uiState.value = LoadedState(post) }
        }
    }

    fun onToggleCommentVote(commentId: String, voteType: Int) {
        if (!hasVerifiedCommunityAccess("Vote on Comment", "Sign in to cast your vote.")) return

        val currentList = _comments.value
        val updatedList = currentList.map {
            if (it.id == commentId) {
                // Pressing the current vote again clears it. With userVote 1 and voteType -1,
                // newVote is -1 and diff is -2, so a score of 10 becomes 8. With userVote 1 and
                // voteType 1, newVote is 0 and the score drops by 1. The repository receives the
                // pressed voteType, not newVote.
                val newVote = if (it.userVote == voteType) 0 else voteType
                val diff = newVote - it.userVote
                it.copy(voteScore = it.voteScore + diff, userVote = newVote)
            } else it
        }
        _comments.value = updatedList
        viewModelScope.launch {
            communityRepository.toggleCommentVote(commentId, voteType).onFailure { _comments.value = currentList }
        }
    }

    fun setReplyingTo(target: NavRoute?) {
        // Also check verification here before allowing reply
        if (target != null && !hasVerifiedCommunityAccess("Reply to Comment", "Sign in to join the conversation.")) return

        // A null target clears the reply mode without any access check.
        _replyingTo.value = target
    }

    fun addCommentOrReply(text: String) {
        // Text is trimmed and cut to 500 characters. Blank text, no post id or a failed access
        // check return before replyingTo is cleared.
        val cleanText = text.trim().take(500)
        if (cleanText.isEmpty()) return
        val postId = currentPostId ?: return

        if (!hasVerifiedCommunityAccess("Join the Discussion", "Sign in to comment and reply.")) return
        val realAuthUid = _currentUserId.value ?: return

        // The target is read and cleared before submitting, so the next message defaults to a
        // top-level comment even if this one fails.
        val parent = _replyingTo.value
        _replyingTo.value = null

        if (parent == null) {
            submitComment(postId, cleanText, realAuthUid)
        } else {
            submitReply(parent, cleanText, realAuthUid)
        }
    }

    private fun submitComment(postId: String, text: String, currentUserId: String) {
        // The millisecond-based temporary id is how the later callbacks find this entry to swap in
        // the server's comment or mark it "error".
        val tempId = "temp_comment_${System.currentTimeMillis()}"
        val tempComment = CommunityComment(
            id = tempId,
            postId = postId,
            text = text,
            createdAt = System.currentTimeMillis() / 1000,
            author = CommunityUser(currentUserId, "You", isAdmin = _isAdmin.value),
            likesCount = 0L,
            likedByMe = false,
            repliesCount = 0L,
            status = "sending"
        )
        // Appended at the end with status "sending"; on failure it stays in the list as "error",
        // which retryComment expects.
        _comments.value = _comments.value + tempComment
        viewModelScope.launch {
            communityRepository.createComment(postId, text)
                .onSuccess { realComment ->
                    _comments.value = _comments.value.map { if (it.id == tempId) realComment else it }
                }
                .onFailure {
                    _comments.value = _comments.value.map { if (it.id == tempId) it.copy(status = "error") else it }
                }
        }
    }

    private fun submitReply(parent: NavRoute, text: String, currentUserId: String) {
        // Any route that is not a ToCommentRoute is cast to ToReplyRoute; either way, the thread
        // is keyed by the top-level comment id.
        val parentCommentId = when (parent) {
            is ToCommentRoute -> parent.comment.id
            else -> (parent as ToReplyRoute).reply.commentId
        }
        // Expands the thread so the temporary reply shows; this does not call loadReplies.
        _expandedComments.update { it + parentCommentId }
        val tempId = "temp_reply_${System.currentTimeMillis()}"

        val isEditingReply = parent is ToReplyRoute
        // Only a reply-to-reply records the reply being answered and its author's name.
        val parentReplyId = if (isEditingReply) (parent as ToReplyRoute).reply.id else null
        val replyToName = if (isEditingReply) (parent as ToReplyRoute).reply.author.name else null

        val tempReply = CommunityReply(
            id = tempId,
            commentId = parentCommentId,
            parentReplyId = parentReplyId,
            replyToAuthorName = replyToName,
            text = text,
            createdAt = System.currentTimeMillis() / 1000,
            author = CommunityUser(currentUserId, "You", isAdmin = _isAdmin.value),
            likesCount = 0L,
            likedByMe = false,
            status = "sending"
        )
        // The temporary reply is appended to the existing list, or starts a new list when none is
        // loaded.
        _repliesMap.update { map ->
            val currentList = map[parentCommentId] ?: emptyList()
            map + (parentCommentId to (currentList + tempReply))
        }

        // createReply or createReplyToReply is chosen by whether parentReplyId is set; a null
        // author name is sent as "".
        viewModelScope.launch {
            (if (parentReplyId == null) communityRepository.createReply(parentCommentId, text) else communityRepository.createReplyToReply(parentCommentId, parentReplyId, replyToName ?: "", text))
                .onSuccess { realReply ->
                    _repliesMap.update { map ->
                        val currentList = map[parentCommentId] ?: emptyList()
                        // update reads the latest map, so changes made to other threads since
                        // launch are kept.
                        map + (parentCommentId to currentList.map { if (it.id == tempId) realReply else it })
                    }
                }
                .onFailure {
                    _repliesMap.update { map ->
                        val currentList = map[parentCommentId] ?: emptyList()
                        map + (parentCommentId to currentList.map { if (it.id == tempId) it.copy(status = "error") else it })
                    }
                }
        }
    }

    /**
     * Removes the failed comment and submits a new temporary copy with a fresh id. Without a post
     * id or user, it returns after the removal and skips the access check used elsewhere.
     */
    fun retryComment(comment: CommunityComment) {
        _comments.value = _comments.value.filter { it.id != comment.id }
        val postId = currentPostId ?: return
        val realAuthUid = _currentUserId.value ?: return

        submitComment(postId, comment.text, realAuthUid)
    }

    fun retryReply(reply: CommunityReply) {
        val cid = reply.commentId
        // Read before the update; the filtered list replaces this thread's entry.
        val currentList = _repliesMap.value[cid] ?: emptyList()

        _repliesMap.update { map ->
            map + (cid to currentList.filter { it.id != reply.id })
        }

        // A direct reply needs its parent comment in comments, or the retry ends after the
        // removal. A reply-to-reply gets a placeholder CommunityReply that holds only the ids and
        // the replied-to name, which is all submitReply reads from it.
        val restoredRoute: NavRoute = if (reply.parentReplyId == null) {
            val originalComment = _comments.value.find { it.id == cid } ?: return
            ToCommentRoute(originalComment)
        } else {
            ToReplyRoute(CommunityReply(
                id = reply.parentReplyId,
                commentId = cid,
                text = "",
                createdAt = 0L,
                author = CommunityUser(id = "", name = reply.replyToAuthorName),
                likesCount = 0L,
                likedByMe = false
            ))
        }

        // Like retryComment, this resubmits without calling hasVerifiedCommunityAccess.
        val realAuthUid = _currentUserId.value ?: return
        submitReply(restoredRoute, reply.text, realAuthUid)
    }
}
