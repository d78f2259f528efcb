/*
 * Implements NeededRepository by passing each operation to a Postgres function through the
 * Supabase PostgREST client and decoding the reply into app models. Every method follows the same
 * path: build a small params object from its arguments, call rpc with the function's name, decode
 * the body as a single value or a list, log, and wrap the outcome in a Result. No state is kept
 * between calls apart from the injected client, so the methods can be called in any order.
 * Relations such as post to comment to reply exist only through the ids passed in.
 */
package com.zalrotor.app.pribeRex.data.repository

import android.util.Log

import app.needed.repository.NeededRepository

import com.zalrotor.app.community.data.MediaUploader
import com.zalrotor.app.image_uploader.ImageUploader

import com.zalrotor.app.community.domain.model.LikedByUser
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.database.data_classes.Subcategory
import com.zalrotor.app.pribeRex.data.model.NeededComment
import com.zalrotor.app.pribeRex.data.model.NeededPost
import com.zalrotor.app.pribeRex.data.model.NeededReply

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import javax.inject.Inject

/**
 * Built by dependency injection. supabaseClient is the only dependency the methods below read, and
 * it must already be set up for a backend that defines each function named in the rpc calls.
 */
class NeededRepositoryImpl @Inject constructor(
    private val supabaseClient: SupabaseClient,
    private val imageUploader: ImageUploader,
    private val mediaUploader: MediaUploader
) : NeededRepository {

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createNeededPost")
    override suspend fun createNeededPost(post: NeededPost, communityId: String): Result<NeededPost> {
        return try {
            Log.d("NeededRepository", "Calling RPC: create_needed_post")
            Log.d("NeededRepository", "Creating needed post with communityId: $communityId and post: $post")
            // Only eleven fields are copied from post, plus communityId, which comes from the
            // separate argument; anything else set on post is not sent. mediaUrls are sent as they
            // are, so any media must already have URLs before this call.
            val params = CreateNeededPostParams(
                itemName = post.itemName,
                description = post.description,
                mediaUrls = post.mediaUrls,
                categoryId = post.categoryId,
                subcategoryId = post.subcategoryId,
                urgency = post.urgency,
                budgetMin = post.budgetMin,
                budgetMax = post.budgetMax,
                timelineDays = post.timelineDays,
                locationCounty = post.locationCounty,
                locationArea = post.locationArea,
                communityId = communityId
            )
            // The server's reply, not the input post, is decoded and returned, so callers should
            // keep the returned NeededPost with any values the server filled in. If the body does
            // not decode as NeededPost, decodeAs throws and the catch below turns that into a
            // failure.
            val result = supabaseClient.postgrest.rpc("create_needed_post", params)
                .decodeAs<NeededPost>()
            Log.d("NeededRepository", "RPC Call Success: create_needed_post -> $result")
            Result.success(result)
        } catch (e: Exception) {
            // Catching Exception covers network, server and decode errors alike. Callers see all
            // of them only as Result.failure and can tell them apart only by the exception's type.
            Log.e("NeededRepository", "RPC Call Failed: create_needed_post -> ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * The params below are set by name, so this order does not have to match the constructor's.
     * sortOrder has no argument in get_needed_posts and is not sent.
     */
    override suspend fun getNeededPosts(
        categoryId: Long?,
        subcategoryId: Long?,
        county: String?,
        area: String?,
        urgency: String?,
        page: Int,
        pageSize: Int,
        searchQuery: String?,
        sortOrder: String?,
        communityFilter: String
    ): Result<List<NeededPost>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_needed_posts")
            // Every filter is sent exactly as given; a null one is sent as null.
            val params = GetNeededPostsParams(
                categoryId = categoryId,
                subcategoryId = subcategoryId,
                county = county,
                area = area,
                urgency = urgency,
                pageSize = pageSize,
                pageNumber = page,
                communityFilter = communityFilter,
                searchQuery = searchQuery
            )
            // page is forwarded unchanged as pageNumber, and no offset is worked out here. For
            // example, page 2 with pageSize 20 is sent as pageNumber = 2 and pageSize = 20, and
            // the server function decides which rows that means. A page with no rows decodes to an
            // empty list and counts as success, not failure.
            val result = supabaseClient.postgrest.rpc("get_needed_posts", params)
                .decodeList<NeededPost>()
            Log.d("NeededRepository", "RPC Call Success: get_needed_posts -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_needed_posts -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getNeededPostById")
    override suspend fun getNeededPostById(postId: String): Result<NeededPost> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_needed_post_by_id")
            // postId is sent as given. It is not checked here for being blank or well formed, so a
            // bad id shows up only as a server or decode failure.
            val params = GetNeededPostByIdParams(postId = postId)
            // The success type is a non-null NeededPost, so a successful Result always carries a
            // post. Any case where no post can be decoded comes back as Result.failure.
            val result = supabaseClient.postgrest.rpc("get_needed_post_by_id", params)
                .decodeAs<NeededPost>()
            Log.d("NeededRepository", "RPC Call Success: get_needed_post_by_id -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_needed_post_by_id -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getMyNeededPosts")
    override suspend fun getMyNeededPosts(pageNumber: Int, pageSize: Int): Result<List<NeededPost>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_my_needed_posts")
            // Only paging values are sent and no user id, so the server function alone decides
            // which posts count as the caller's.
            val params = GetMyNeededPostsParams(pageSize = pageSize, pageNumber = pageNumber)
            val result = supabaseClient.postgrest.rpc("get_my_needed_posts", params)
                .decodeList<NeededPost>()
            Log.d("NeededRepository", "RPC Call Success: get_my_needed_posts -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_my_needed_posts -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("deleteNeededPost")
    override suspend fun deleteNeededPost(postId: String): Result<Boolean> {
        return try {
            Log.d("NeededRepository", "Calling RPC: delete_needed_post")
            val params = DeleteNeededPostParams(postId = postId)
            // The Boolean is the server function's answer and is returned as success even when it
            // is false. Callers must check the value itself, not just isSuccess.
            val result = supabaseClient.postgrest.rpc("delete_needed_post", params)
                .decodeAs<Boolean>()
            Log.d("NeededRepository", "RPC Call Success: delete_needed_post -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: delete_needed_post -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleNeededPostLike")
    override suspend fun toggleNeededPostLike(postId: String): Result<Boolean> {
        return try {
            Log.d("NeededRepository", "Calling RPC: toggle_needed_post_like")
            // Only the post id is sent, with no wanted liked state, so the server decides whether
            // this call adds or removes a like. The returned Boolean is passed through as decoded.
            val params = ToggleNeededLikeParams(postId = postId)
            val result = supabaseClient.postgrest.rpc("toggle_needed_post_like", params)
                .decodeAs<Boolean>()
            Log.d("NeededRepository", "RPC Call Success: toggle_needed_post_like -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: toggle_needed_post_like -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getNeededPostLikes")
    override suspend fun getNeededPostLikes(postId: String): Result<List<LikedByUser>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_needed_post_likes")
            val params = GetNeededPostLikesParams(postId = postId)
            // The users who liked the post are decoded as LikedByUser rows. A post with no likes
            // yields an empty list as success.
            val result = supabaseClient.postgrest
                .rpc("get_needed_post_likes", params)
                .decodeList<LikedByUser>()
            Log.d("NeededRepository", "RPC Call Success: get_needed_post_likes -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_needed_post_likes -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createNeededComment")
    override suspend fun createNeededComment(postId: String, content: String): Result<NeededComment> {
        return try {
            Log.d("NeededRepository", "Calling RPC: create_needed_comment")
            // The content argument is passed as the params field named text; update and reply
            // creation below do the same.
            val params = CreateNeededCommentParams(postId = postId, text = content)
            val result = supabaseClient.postgrest.rpc("create_needed_comment", params)
                .decodeAs<NeededComment>()
            Log.d("NeededRepository", "RPC Call Success: create_needed_comment -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: create_needed_comment -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getNeededPostComments")
    override suspend fun getNeededPostComments(postId: String): Result<List<NeededComment>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_needed_post_comments")
            // No paging values are sent, so every comment the server returns for the post is
            // decoded in this one call.
            val params = GetNeededCommentsParams(postId = postId)
            val result = supabaseClient.postgrest.rpc("get_needed_post_comments", params)
                .decodeList<NeededComment>()
            Log.d("NeededRepository", "RPC Call Success: get_needed_post_comments -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_needed_post_comments -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleNeededCommentLike")
    override suspend fun toggleNeededCommentLike(commentId: String): Result<Boolean> {
        return try {
            Log.d("NeededRepository", "Calling RPC: toggle_needed_comment_like")
            // Follows the same pattern as toggleNeededPostLike but takes a comment id. The meaning
            // of the returned Boolean is set by the server function.
            val params = ToggleNeededCommentLikeParams(commentId = commentId)
            val result = supabaseClient.postgrest.rpc("toggle_needed_comment_like", params)
                .decodeAs<Boolean>()
            Log.d("NeededRepository", "RPC Call Success: toggle_needed_comment_like -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: toggle_needed_comment_like -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("updateNeededComment")
    override suspend fun updateNeededComment(commentId: String, content: String): Result<NeededComment> {
        return try {
            Log.d("NeededRepository", "Calling RPC: update_needed_comment")
            // Only the comment id and the new text are sent. The updated comment is decoded from
            // the reply, so callers should replace their copy with the returned NeededComment.
            val params = UpdateNeededCommentParams(commentId = commentId, text = content)
            val result = supabaseClient.postgrest.rpc("update_needed_comment", params)
                .decodeAs<NeededComment>()
            Log.d("NeededRepository", "RPC Call Success: update_needed_comment -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: update_needed_comment -> ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * As with deleteNeededPost, a false reply is returned as success(false).
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("deleteNeededComment")
    override suspend fun deleteNeededComment(commentId: String): Result<Boolean> {
        return try {
            Log.d("NeededRepository", "Calling RPC: delete_needed_comment")
            // The comment id is the only value sent. Any check on who may delete the comment is
            // not made in this method.
            val params = DeleteNeededCommentParams(commentId = commentId)
            val result = supabaseClient.postgrest.rpc("delete_needed_comment", params)
                .decodeAs<Boolean>()
            Log.d("NeededRepository", "RPC Call Success: delete_needed_comment -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: delete_needed_comment -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createNeededReply")
    override suspend fun createNeededReply(commentId: String, content: String): Result<NeededReply> {
        return try {
            Log.d("NeededRepository", "Calling RPC: create_needed_reply")
            // A reply belongs to a comment, so it is created with commentId rather than a post id.
            val params = CreateNeededReplyParams(commentId = commentId, text = content)
            val result = supabaseClient.postgrest.rpc("create_needed_reply", params)
                .decodeAs<NeededReply>()
            Log.d("NeededRepository", "RPC Call Success: create_needed_reply -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: create_needed_reply -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getNeededReplies")
    override suspend fun getNeededReplies(commentId: String): Result<List<NeededReply>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_needed_replies")
            // Replies are fetched for one comment at a time, so showing replies under several
            // comments takes one call per comment.
            val params = GetNeededRepliesParams(commentId = commentId)

             val result = supabaseClient.postgrest.rpc("get_needed_replies", params)
                .decodeList<NeededReply>()
            Log.d("NeededRepository", "RPC Call Success: get_needed_replies -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_needed_replies -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleNeededReplyLike")
    override suspend fun toggleNeededReplyLike(replyId: String): Result<Boolean> {
        return try {
            Log.d("NeededRepository", "Calling RPC: toggle_needed_reply_like")
            // Same pattern as the other toggles, keyed by reply id. Whether this call adds or
            // removes a like is decided by the server.
            val params = ToggleNeededReplyLikeParams(replyId = replyId)
            val result = supabaseClient.postgrest.rpc("toggle_needed_reply_like", params)
                .decodeAs<Boolean>()
            Log.d("NeededRepository", "RPC Call Success: toggle_needed_reply_like -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: toggle_needed_reply_like -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getNeededMainCategories")
    override suspend fun getNeededMainCategories(universeKey: String): Result<List<MainCategory>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_needed_main_categories")
            // universeKey is passed through unchanged as the function's only argument. The values
            // it accepts are defined by the server function, not checked here.
            val params = GetNeededMainCategoriesParams(universeKey = universeKey)
            val result = supabaseClient.postgrest.rpc("get_needed_main_categories", params)
                .decodeList<MainCategory>()
            Log.d("NeededRepository", "RPC Call Success: get_needed_main_categories -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_needed_main_categories -> ${e.message}", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getSubcategories")
    override suspend fun getSubcategories(mainCategoryId: Long): Result<List<Subcategory>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_subcategories")
            // The mainCategoryId argument is sent as the params field categoryId. This is the one
            // function called here whose name lacks the needed prefix.
            val params = GetSubcategoriesParams(categoryId = mainCategoryId)
            val result = supabaseClient.postgrest.rpc("get_subcategories", params)
                .decodeList<Subcategory>()
            Log.d("NeededRepository", "RPC Call Success: get_subcategories -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_subcategories -> ${e.message}", e)
            Result.failure(e)
        }
    }

}
