/*
 * Declares the data operations behind the community feature: paged post listings, post creation,
 * comments with nested replies, likes and votes, reporting, blocking, following, search and
 * single-item lookups. Every operation suspends, and all but two wrap their outcome in a Result,
 * so callers check success or failure on the returned value. getCategoryVideos returns a plain
 * list, and observeCommentVotesRealtime returns nothing and reports through its callback instead.
 * A few members carry default bodies that forward to other members, so an implementation only has
 * to supply the abstract ones.
 */
package com.zalrotor.app.community.domain.repository

import com.zalrotor.app.community.data.repository.BlockedUser
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.community.domain.model.CommunityUser
import com.zalrotor.app.community.domain.model.VoteResponse
import kotlinx.serialization.json.JsonObject

/**
 * Implemented by CommunityRepositoryImpl, which CommunityModule binds as the singleton behind this
 * interface.
 */
interface CommunityRepository {
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getCommunityPosts")
    suspend fun getCommunityPosts(
        page: Int,
        limit: Int,
        county: String?,
        area: String?,
        postType: String? = null,
        communityId: String = "public"
    ): Result<List<CommunityPost>>

    /**
     * Unlike getCommunityPosts, this takes no county or area, so the video listing is not narrowed by
     * location.
     */
    suspend fun getVideos(
        page: Int,
        pageSize: Int,
        communityFilter: String = "public"
    ): Result<List<CommunityPost>> = getCommunityPosts(page, pageSize, null, null, "video", communityFilter)

    /**
     * The Result carries a String on success. extraData and thumbnailUrl may be left null, and
     * isProcessed is false unless the caller sets it.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createPost")
    suspend fun createPost(
        text: String,
        mediaUrls: List<String>,
        mediaType: String,
        postType: String,
        mediaObjectKey: String,
        county: String,
        area: String,
        communityId: String,
        extraData: JsonObject? = null,
        thumbnailUrl: String? = null,
        isProcessed: Boolean = false
    ): Result<String>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("togglePostLike")
    suspend fun togglePostLike(postId: String): Result<Boolean>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getComments")
    suspend fun getComments(postId: String): Result<List<CommunityComment>>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createComment")
    suspend fun createComment(postId: String, text: String): Result<CommunityComment>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("updateComment")
    suspend fun updateComment(commentId: String, text: String): Result<CommunityComment>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("deleteComment")
    suspend fun deleteComment(commentId: String): Result<Boolean>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleCommentLike")
    suspend fun toggleCommentLike(commentId: String): Result<Boolean>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getCommentReplies")
    suspend fun getCommentReplies(commentId: String): Result<List<CommunityReply>>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createReply")
    suspend fun createReply(commentId: String, text: String): Result<CommunityReply>
    /**
     * Unlike createReply, which takes only the comment id, this also names the reply being
     * answered and the display name of that reply's author.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createReplyToReply")
    suspend fun createReplyToReply(
        commentId: String,
        parentReplyId: String,
        replyToAuthorName: String,
        text: String
    ): Result<CommunityReply>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleReplyLike")
    suspend fun toggleReplyLike(replyId: String): Result<Boolean>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("reportContent")
    suspend fun reportContent(targetType: String, targetId: String, reason: String): Result<Boolean>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleUserBlock")
    suspend fun toggleUserBlock(userId: String, shouldBlock: Boolean): Result<Boolean>
    /**
     * Default forwarding: blockMarketplace is handed to toggleUserBlock unchanged as its
     * shouldBlock argument, so the two calls behave the same unless an implementation overrides
     * this one.
     */
    suspend fun toggleBlockUser(userId: String, blockMarketplace: Boolean): Result<Boolean> =
        toggleUserBlock(userId, blockMarketplace)

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getBlockedUsers")
    suspend fun getBlockedUsers(): Result<List<BlockedUser>>
    /**
     * voteType is a plain Int, and the result is a VoteResponse rather than the Boolean the other
     * toggle calls return.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleCommentVote")
    suspend fun toggleCommentVote(commentId: String, voteType: Int): Result<VoteResponse>
    /**
     * Paged with a page index and page size like getVideos, but takes no community or location
     * filter.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getMyPosts")
    suspend fun getMyPosts(page: Int, pageSize: Int): Result<List<CommunityPost>>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleFollow")
    suspend fun toggleFollow(userId: String): Result<Boolean>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("deletePost")
    suspend fun deletePost(postId: String): Result<Boolean>
    /**
     * Takes no paging parameters, unlike the listing calls above.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("searchPosts")
    suspend fun searchPosts(query: String, communityFilter: String): Result<List<CommunityPost>>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleSolved")
    suspend fun toggleSolved(postId: String): Result<Boolean>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getUser")
    suspend fun getUser(userId: String): Result<CommunityUser>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getPost")
    suspend fun getPost(postId: String): Result<CommunityPost>

    /** The video posts of one category (and subcategory and universe when given), the seed product's first. */
    suspend fun getCategoryVideos(seedProductId: String?, universeKey: String?, categoryId: Long, specializationId: Long?): List<CommunityPost>

    /** Follows votes on comments: each change hands on the comment's up and down vote totals. Suspends while following. */
    suspend fun observeCommentVotesRealtime(onVotes: (commentId: String, likes: Long, dislikes: Long) -> Unit)
}
