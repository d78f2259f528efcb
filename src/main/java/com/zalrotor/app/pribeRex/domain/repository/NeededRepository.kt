/*
 * Declares the data source for needed posts, together with the categories that group them, the
 * comments and replies under them, and image upload. Lookups narrow step by step: main categories
 * come by universe key, subcategories by category id, paged posts by optional filters, comments by
 * post id and replies by comment id. Each suspend call hands back its outcome wrapped in a Result.
 */
package com.zalrotor.app.pribeRex.domain.repository

import android.net.Uri
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.database.data_classes.Subcategory
import com.zalrotor.app.pribeRex.domain.model.NeededComment
import com.zalrotor.app.pribeRex.domain.model.NeededPost
import com.zalrotor.app.pribeRex.domain.model.NeededReply
import com.zalrotor.app.utils.UploadResult
import kotlinx.coroutines.flow.Flow

interface NeededRepository {
    suspend fun getNeededMainCategories(universeKey: String): Result<List<MainCategory>>
    suspend fun getSubcategories(categoryId: Long): Result<List<Subcategory>>

    /**
     * Every filter is nullable, and page with pageSize picks one slice of the matching posts.
     */
    suspend fun getNeededPosts(
        categoryId: Long?,
        subcategoryId: Long?,
        county: String?,
        area: String?,
        urgency: String?,
        page: Int,
        pageSize: Int,
        communityFilter: String?
    ): Result<List<NeededPost>>

    suspend fun createNeededPost(post: NeededPost, communityId: String): Result<NeededPost>
    suspend fun toggleNeededPostLike(postId: String): Result<Boolean>


    suspend fun getNeededComments(postId: String): Result<List<NeededComment>>
    suspend fun createNeededComment(postId: String, text: String): Result<NeededComment>
    suspend fun toggleNeededCommentLike(commentId: String): Result<Boolean>

    suspend fun getNeededReplies(commentId: String): Result<List<NeededReply>>
    suspend fun createNeededReply(commentId: String, text: String): Result<NeededReply>
    suspend fun toggleNeededReplyLike(replyId: String): Result<Boolean>

    /**
     * Not suspend: progress and outcome arrive as UploadResult values on the returned Flow.
     */
    fun uploadNeededPostImage(imageUri: Uri): Flow<UploadResult>
}
