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

    suspend fun getNeededPostById(postId: String): Result<NeededPost>

    suspend fun getMyNeededPosts(pageNumber: Int, pageSize: Int): Result<List<NeededPost>>

    suspend fun deleteNeededPost(postId: String): Result<Boolean>

    suspend fun toggleNeededPostLike(postId: String): Result<Boolean>

    suspend fun getNeededPostLikes(postId: String): Result<List<LikedByUser>>

    suspend fun createNeededComment(postId: String, content: String): Result<NeededComment>

    suspend fun getNeededPostComments(postId: String): Result<List<NeededComment>>

    suspend fun toggleNeededCommentLike(commentId: String): Result<Boolean>

    suspend fun createNeededReply(commentId: String, content: String): Result<NeededReply>

    suspend fun getNeededReplies(commentId: String): Result<List<NeededReply>>

    suspend fun toggleNeededReplyLike(replyId: String): Result<Boolean>

    suspend fun getNeededMainCategories(universeKey: String): Result<List<MainCategory>>

    suspend fun getSubcategories(mainCategoryId: Long): Result<List<Subcategory>>
}
