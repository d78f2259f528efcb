/*
 * Fetches one post's likers and details through two database RPC functions on the repository's
 * Supabase client, keyed by the postId given at construction. Each call returns its decoded result
 * in a Result, and any thrown Exception is logged and returned as a failure.
 */
package com.zalrotor.app.community.data.repository

import android.util.Log
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.LikedByUser
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

class FetchCoroutine(
    private val repository: CommunityRepositoryImpl,
    private val postId: String,
) {
    suspend fun getPostLikes(): Result<List<LikedByUser>> {
        return try {
            // An empty JSON array decodes to an empty list, which still counts as a success.
            val users = repository.client.postgrest.rpc(
                function = "get_post_likes",
                parameters = GetPostLikesParams(postId),
            ).decodeList<LikedByUser>()
            Result.success(users)
        } catch (e: Exception) {
            Log.e("CommunityRepo", "getPostLikes failed for postId: $postId", e)
            Result.failure(e)
        }
    }

    suspend fun getPostById(): Result<CommunityPost> {
        return try {
            val post = repository.client.postgrest.rpc(
                function = "get_post_details",
                parameters = GetPostDetailsParams(postId),
            ).decodeAs<CommunityPost>()
            Result.success(post)
        } catch (e: Exception) {
            Log.e("CommunityRepo", "getPostById failed for ID: $postId", e)
            Result.failure(e)
        }
    }
}
