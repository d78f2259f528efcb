package com.zalrotor.app.pribeRex.data.repository

import android.util.Log

import app.needed.repository.NeededRepository

import app.upload.MediaUploader

import com.zalrotor.app.community.domain.model.LikedByUser
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.database.data_classes.Subcategory
import com.zalrotor.app.pribeRex.data.model.NeededComment
import com.zalrotor.app.pribeRex.data.model.NeededPost
import com.zalrotor.app.pribeRex.data.model.NeededReply

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

/**
 * Each method builds a parameter object, calls one Postgres function over Supabase RPC by name and
 * decodes the reply. No method lets an Exception escape. Every failure, including a reply that
 * does not decode to the expected type, is logged and returned as Result.failure.
 */
class NeededRepositoryImpl(
    private val supabaseClient: SupabaseClient,
    private val mediaUploader: MediaUploader
) : NeededRepository {

    /**
     * communityId travels apart from the post. Nothing in post is used for p_community_id.
     */
    override suspend fun createNeededPost(post: NeededPost, communityId: String): Result<NeededPost> {
        return try {
            Log.d("NeededRepository", "Calling RPC: create_needed_post")
            // This writes the whole post to the debug log, including description, budgets and
            // location.
            Log.d("NeededRepository", "Creating needed post with communityId: $communityId and post: $post")
            // The property names become the JSON keys, and PostgREST matches those keys against
            // the function's argument names. Renaming a property therefore breaks the call even
            // though the Kotlin still compiles.
            val params = CreateNeededPostParams(
                p_item_name = post.itemName,
                p_description = post.description,
                p_mediaUrls = post.mediaUrls,
                p_category_id = post.categoryId,
                p_subcategory_id = post.subcategoryId,
                p_urgency = post.urgency,
                p_budget_min = post.budgetMin,
                p_budget_max = post.budgetMax,
                p_timeline_days = post.timelineDays,
                p_location_county = post.locationCounty,
                p_location_area = post.locationArea,
                p_community_id = communityId
            )
            // decodeAs expects a single JSON object. If the function returns a set or null,
            // decoding throws and the caller gets a failure, not an empty value.
            val result = supabaseClient.postgrest.rpc("create_needed_post", params)
                .decodeAs<NeededPost>()
            Log.d("NeededRepository", "RPC Call Success: create_needed_post -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: create_needed_post -> ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * offset is declared before limit here. The params below are set by name, so this order does
     * not have to match the constructor's.
     */
    override suspend fun getNeededPosts(
        minBudget: Long?,
        maxBudget: Long?,
        categoryId: String,
        subcategoryId: String,
        urgency: String,
        offset: Int,
        limit: Int,
        county: String,
        area: String
    ): Result<List<NeededPost>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_needed_posts")
            // Only the two budgets may be null. Every string filter is sent exactly as given.
            val params = GetNeededPostsParams(
                p_min_budget = minBudget,
                p_max_budget = maxBudget,
                p_category_id = categoryId,
                p_subcategory_id = subcategoryId,
                p_urgency = urgency,
                p_limit = limit,
                p_offset = offset,
                p_location_county = county,
                p_location_area = area
            )
            // An empty page comes back as an empty list and still counts as a success.
            val result = supabaseClient.postgrest.rpc("get_needed_posts", params)
                .decodeList<NeededPost>()
            // The full page of posts is logged on every call.
            Log.d("NeededRepository", "RPC Call Success: get_needed_posts -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_needed_posts -> ${e.message}", e)
            Result.failure(e)
        }
    }

    override suspend fun getNeededPostById(postId: String): Result<NeededPost> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_needed_post_by_id")
            val params = GetNeededPostByIdParams(p_post_id = postId)
            val result = supabaseClient.postgrest.rpc("get_needed_post_by_id", params)
                .decodeAs<NeededPost>()
            Log.d("NeededRepository", "RPC Call Success: get_needed_post_by_id -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_needed_post_by_id -> ${e.message}", e)
            Result.failure(e)
        }
    }

    override suspend fun getMyNeededPosts(offset: Int, limit: Int): Result<List<NeededPost>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_my_needed_posts")
            // No user id is passed in, so the set of posts returned depends only on what the
            // function itself resolves.
            val params = GetMyNeededPostsParams(p_limit = limit, p_offset = offset)
            val result = supabaseClient.postgrest.rpc("get_my_needed_posts", params)
                .decodeList<NeededPost>()
            Log.d("NeededRepository", "RPC Call Success: get_my_needed_posts -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_my_needed_posts -> ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * A false reply is still returned as success(false). Only a thrown error becomes a failure, so
     * callers must check the Boolean as well as the Result.
     */
    override suspend fun deleteNeededPost(postId: String): Result<Boolean> {
        return try {
            Log.d("NeededRepository", "Calling RPC: delete_needed_post")
            val params = DeleteNeededPostParams(p_post_id = postId)
            val result = supabaseClient.postgrest.rpc("delete_needed_post", params)
                .decodeAs<Boolean>()
            Log.d("NeededRepository", "RPC Call Success: delete_needed_post -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: delete_needed_post -> ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * The Boolean is passed through unchanged, and either value counts as success.
     */
    override suspend fun toggleNeededPostLike(postId: String): Result<Boolean> {
        return try {
            Log.d("NeededRepository", "Calling RPC: toggle_needed_post_like")
            val params = ToggleNeededLikeParams(p_post_id = postId)
            val result = supabaseClient.postgrest.rpc("toggle_needed_post_like", params)
                .decodeAs<Boolean>()
            Log.d("NeededRepository", "RPC Call Success: toggle_needed_post_like -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: toggle_needed_post_like -> ${e.message}", e)
            Result.failure(e)
        }
    }

    override suspend fun getNeededPostLikes(postId: String): Result<List<LikedByUser>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_needed_post_likes")
            val params = GetNeededPostLikesParams(p_post_id = postId)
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

    override suspend fun createNeededComment(postId: String, content: String): Result<NeededComment> {
        return try {
            Log.d("NeededRepository", "Calling RPC: create_needed_comment")
            val params = CreateNeededCommentParams(p_post_id = postId, p_content = content)
            val result = supabaseClient.postgrest.rpc("create_needed_comment", params)
                .decodeAs<NeededComment>()
            Log.d("NeededRepository", "RPC Call Success: create_needed_comment -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: create_needed_comment -> ${e.message}", e)
            Result.failure(e)
        }
    }

    override suspend fun getNeededPostComments(postId: String): Result<List<NeededComment>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_needed_post_comments")
            val params = GetNeededCommentsParams(p_post_id = postId)
            val result = supabaseClient.postgrest.rpc("get_needed_post_comments", params)
                .decodeList<NeededComment>()
            Log.d("NeededRepository", "RPC Call Success: get_needed_post_comments -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_needed_post_comments -> ${e.message}", e)
            Result.failure(e)
        }
    }

    override suspend fun toggleNeededCommentLike(commentId: String): Result<Boolean> {
        return try {
            Log.d("NeededRepository", "Calling RPC: toggle_needed_comment_like")
            // Unlike the other calls, this key has no p_ prefix. It has to stay comment_id to
            // match the function's argument name.
            val params = ToggleNeededCommentLikeParams(comment_id = commentId)
            val result = supabaseClient.postgrest.rpc("toggle_needed_comment_like", params)
                .decodeAs<Boolean>()
            Log.d("NeededRepository", "RPC Call Success: toggle_needed_comment_like -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: toggle_needed_comment_like -> ${e.message}", e)
            Result.failure(e)
        }
    }

    override suspend fun createNeededReply(commentId: String, content: String): Result<NeededReply> {
        return try {
            Log.d("NeededRepository", "Calling RPC: create_needed_reply")
            val params = CreateNeededReplyParams(p_comment_id = commentId, p_content = content)
            val result = supabaseClient.postgrest.rpc("create_needed_reply", params)
                .decodeAs<NeededReply>()
            Log.d("NeededRepository", "RPC Call Success: create_needed_reply -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: create_needed_reply -> ${e.message}", e)
            Result.failure(e)
        }
    }

    override suspend fun getNeededReplies(commentId: String): Result<List<NeededReply>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_needed_replies")
            val params = GetNeededRepliesParams(p_comment_id = commentId)

             val result = supabaseClient.postgrest.rpc("get_needed_replies", params)
                .decodeList<NeededReply>()
            Log.d("NeededRepository", "RPC Call Success: get_needed_replies -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_needed_replies -> ${e.message}", e)
            Result.failure(e)
        }
    }

    override suspend fun toggleNeededReplyLike(replyId: String): Result<Boolean> {
        return try {
            Log.d("NeededRepository", "Calling RPC: toggle_needed_reply_like")
            // As with comment likes, this key is reply_id with no p_ prefix, and it must match the
            // function's argument name.
            val params = ToggleNeededReplyLikeParams(reply_id = replyId)
            val result = supabaseClient.postgrest.rpc("toggle_needed_reply_like", params)
                .decodeAs<Boolean>()
            Log.d("NeededRepository", "RPC Call Success: toggle_needed_reply_like -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: toggle_needed_reply_like -> ${e.message}", e)
            Result.failure(e)
        }
    }

    override suspend fun getNeededMainCategories(communityId: String): Result<List<MainCategory>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_needed_main_categories")
            val params = GetNeededMainCategoriesParams(p_community_id = communityId)
            val result = supabaseClient.postgrest.rpc("get_needed_main_categories", params)
                .decodeList<MainCategory>()
            Log.d("NeededRepository", "RPC Call Success: get_needed_main_categories -> $result")
            Result.success(result)
        } catch (e: Exception) {
            Log.e("NeededRepository", "RPC Call Failed: get_needed_main_categories -> ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * The main category id is a Long here, while every other id in this class is a String.
     */
    override suspend fun getSubcategories(mainCategoryId: Long): Result<List<Subcategory>> {
        return try {
            Log.d("NeededRepository", "Calling RPC: get_subcategories")
            val params = GetSubcategoriesParams(p_main_category_id = mainCategoryId)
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
