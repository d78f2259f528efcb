package app.needed.repository

import com.zalrotor.app.community.domain.model.LikedByUser
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.database.data_classes.Subcategory
import com.zalrotor.app.pribeRex.data.model.NeededComment
import com.zalrotor.app.pribeRex.data.model.NeededPost
import com.zalrotor.app.pribeRex.data.model.NeededReply

/**
 * Needed posts ("I need ...") and their likes, comments and replies, each call one Postgres
 * function over Supabase RPC. Failures come back as Result.failure.
 */
interface NeededRepository {

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createNeededPost")
    suspend fun createNeededPost(post: NeededPost, communityId: String): Result<NeededPost>

    /**
     * One page of posts; null filters are not applied. [communityFilter] is "public" for the
     * public feed.
     */
    suspend fun getNeededPosts(
        categoryId: Long?,
        subcategoryId: Long?,
        county: String?,
        area: String?,
        urgency: String?,
        page: Int,
        pageSize: Int,
        searchQuery: String?,
        sortOrder: String? = null,
        communityFilter: String = "public"
    ): Result<List<NeededPost>>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getNeededPostById")
    suspend fun getNeededPostById(postId: String): Result<NeededPost>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getMyNeededPosts")
    suspend fun getMyNeededPosts(pageNumber: Int, pageSize: Int): Result<List<NeededPost>>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("deleteNeededPost")
    suspend fun deleteNeededPost(postId: String): Result<Boolean>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleNeededPostLike")
    suspend fun toggleNeededPostLike(postId: String): Result<Boolean>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getNeededPostLikes")
    suspend fun getNeededPostLikes(postId: String): Result<List<LikedByUser>>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createNeededComment")
    suspend fun createNeededComment(postId: String, content: String): Result<NeededComment>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getNeededPostComments")
    suspend fun getNeededPostComments(postId: String): Result<List<NeededComment>>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleNeededCommentLike")
    suspend fun toggleNeededCommentLike(commentId: String): Result<Boolean>

    /** Only the comment's author may change it; the comment comes back with its new text. */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("updateNeededComment")
    suspend fun updateNeededComment(commentId: String, content: String): Result<NeededComment>

    /** Only the comment's author may delete it; its likes and replies go with it. */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("deleteNeededComment")
    suspend fun deleteNeededComment(commentId: String): Result<Boolean>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createNeededReply")
    suspend fun createNeededReply(commentId: String, content: String): Result<NeededReply>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getNeededReplies")
    suspend fun getNeededReplies(commentId: String): Result<List<NeededReply>>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleNeededReplyLike")
    suspend fun toggleNeededReplyLike(replyId: String): Result<Boolean>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getNeededMainCategories")
    suspend fun getNeededMainCategories(universeKey: String): Result<List<MainCategory>>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getSubcategories")
    suspend fun getSubcategories(mainCategoryId: Long): Result<List<Subcategory>>
}
