/*
 * Connects the community feature to Supabase through Postgres RPC functions, direct table selects
 * and a realtime channel. Most methods send one params object to a named RPC, decode the reply
 * into a domain type and return it inside a Result. Any thrown exception becomes Result.failure,
 * and most of these methods log it first. The injected client is the only state, so the calls have
 * no required order. getCategoryVideos filters another listing in memory, and
 * observeCommentVotesRealtime runs until its coroutine is cancelled, pushing fresh per-comment
 * like and dislike counts to a callback.
 */
package com.zalrotor.app.community.data.repository

import android.util.Log
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.community.domain.model.CommunityUser
import com.zalrotor.app.community.domain.repository.CommunityRepository
import com.zalrotor.app.community.domain.model.ToggleVoteParams
import com.zalrotor.app.community.domain.model.VoteResponse
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.rpc
import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.channel
import io.github.jan.supabase.realtime.postgresChangeFlow
import io.github.jan.supabase.realtime.realtime
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import javax.inject.Inject

/**
 * Implements both the domain CommunityRepository and the data-package interface of the same name
 * with one set of overrides; the client is internal, so it is visible across the module.
 */
class CommunityRepositoryImpl @Inject constructor(
    internal val client: SupabaseClient
) : CommunityRepository, com.zalrotor.app.community.data.repository.CommunityRepository {

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getCommunityPosts")
    override suspend fun getCommunityPosts(
        page: Int,
        limit: Int,
        county: String?,
        area: String?,
        postType: String?,
        communityId: String
    ): Result<List<CommunityPost>> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "get_community_posts",
            GetPostsParams(
                countyFilter = county,
                areaFilter = area,
                pageSize = limit,
                pageNumber = page,
                requiredPostType = postType,
                communityFilter = communityId
            )
        )
        // decodeList expects the RPC to return a JSON array of rows shaped like CommunityPost; a
        // mismatch throws here and is caught below just like a network error.
        Result.success(result.decodeList<CommunityPost>())
    } catch (e: Exception) {
        // Every method logs under the same CommunityRepository tag, so failures from all RPCs
        // share one log filter.
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        // The original exception is kept in the Result, so callers can still inspect it through
        // exceptionOrNull.
        Result.failure(e)
    }

    /**
     * No user id is sent, so which posts count as the caller's is decided by get_my_posts itself.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getMyPosts")
    override suspend fun getMyPosts(page: Int, pageSize: Int): Result<List<CommunityPost>> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "get_my_posts",
            GetMyPostsParams(
                pageSize = pageSize,
                pageNumber = page
            )
        )
        Result.success(result.decodeList<CommunityPost>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getComments")
    override suspend fun getComments(postId: String): Result<List<CommunityComment>> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "get_post_comments",
            GetCommentsParams(
                postId = postId
            )
        )
        Result.success(result.decodeList<CommunityComment>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getCommentReplies")
    override suspend fun getCommentReplies(commentId: String): Result<List<CommunityReply>> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "get_comment_replies",
            GetRepliesParams(
                commentId = commentId
            )
        )
        Result.success(result.decodeList<CommunityReply>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    /**
     * Sends every field of the new post in one CreatePostParams, with text renamed to textContent;
     * extraData and thumbnailUrl may be null.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createPost")
    override suspend fun createPost(
        text: String,
        mediaUrls: List<String>,
        mediaType: String,
        postType: String,
        mediaObjectKey: String,
        county: String,
        area: String,
        communityId: String,
        extraData: JsonObject?,
        thumbnailUrl: String?,
        isProcessed: Boolean
    ): Result<String> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "create_community_post",
            CreatePostParams(
                textContent = text,
                mediaUrls = mediaUrls,
                mediaType = mediaType,
                postType = postType,
                mediaObjectKey = mediaObjectKey,
                county = county,
                area = area,
                communityId = communityId,
                extraData = extraData,
                thumbnailUrl = thumbnailUrl,
                isProcessed = isProcessed
            )
        )
        // decodeAs<String> means the RPC must return a single scalar value, not a row or an array.
        Result.success(result.decodeAs<String>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createComment")
    override suspend fun createComment(postId: String, content: String): Result<CommunityComment> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "create_community_comment",
            CreateCommentParams(
                postId = postId,
                text = content
            )
        )
        Result.success(result.decodeAs<CommunityComment>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    /** Only the comment's author may change it; the RPC answers the comment as it now reads. */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("updateComment")
    override suspend fun updateComment(commentId: String, text: String): Result<CommunityComment> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "update_community_comment",
            UpdateCommentParams(
                commentId = commentId,
                text = text
            )
        )
        Result.success(result.decodeAs<CommunityComment>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("deleteComment")
    override suspend fun deleteComment(commentId: String): Result<Boolean> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "delete_community_comment",
            DeleteCommentParams(commentId = commentId)
        )
        Result.success(result.decodeAs<Boolean>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createReply")
    override suspend fun createReply(commentId: String, content: String): Result<CommunityReply> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "create_community_reply",
            CreateReplyParams(
                commentId = commentId,
                text = content
            )
        )
        Result.success(result.decodeAs<CommunityReply>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createReplyToReply")
    override suspend fun createReplyToReply(
        commentId: String,
        parentReplyId: String,
        replyToAuthorName: String,
        text: String
    ): Result<CommunityReply> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "create_community_reply_to_reply",
            CreateReplyToReplyParams(
                commentId = commentId,
                parentReplyId = parentReplyId,
                replyToAuthorName = replyToAuthorName,
                text = text
            )
        )
        Result.success(result.decodeAs<CommunityReply>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    /**
     * Search sends the query and the community filter to search_community_posts (the named
     * arguments of SearchCommunityParams).
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("searchPosts")
    override suspend fun searchPosts(query: String, communityFilter: String): Result<List<CommunityPost>> =
        withContext(Dispatchers.IO) {
            // The search runs inside withContext(Dispatchers.IO), as getUser and getPost also do,
            // so the call and its decoding happen on the IO pool whatever dispatcher the caller
            // uses.
            try {
                val result = client.postgrest.rpc(
                    "search_community_posts",
                    SearchCommunityParams(query = query, communityFilter = communityFilter)
                )
                Result.success(result.decodeList<CommunityPost>())
            } catch (e: Exception) {
                Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
                Result.failure(e)
            }
        }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleFollow")
    override suspend fun toggleFollow(userId: String): Result<Boolean> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "toggle_follow",
            ToggleFollowParams(userId = userId)
        )
        Result.success(result.decodeAs<Boolean>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleCommentLike")
    override suspend fun toggleCommentLike(commentId: String): Result<Boolean> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "toggle_comment_like",
            ToggleCommentLikeParams(commentId = commentId)
        )
        Result.success(result.decodeAs<Boolean>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleReplyLike")
    override suspend fun toggleReplyLike(replyId: String): Result<Boolean> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "toggle_reply_like",
            ToggleReplyLikeParams(replyId = replyId)
        )
        Result.success(result.decodeAs<Boolean>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("togglePostLike")
    override suspend fun togglePostLike(postId: String): Result<Boolean> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "toggle_post_like",
            ToggleLikeParams(postId = postId)
        )
        Result.success(result.decodeAs<Boolean>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleCommentVote")
    override suspend fun toggleCommentVote(commentId: String, voteType: Int): Result<VoteResponse> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "toggle_comment_vote",
            ToggleVoteParams(commentId = commentId, voteType = voteType)
        )
        Result.success(result.decodeAs<VoteResponse>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("deletePost")
    override suspend fun deletePost(postId: String): Result<Boolean> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "delete_post",
            DeletePostParams(postId = postId)
        )
        Result.success(result.decodeAs<Boolean>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("reportContent")
    override suspend fun reportContent(
        targetType: String,
        targetId: String,
        reason: String
    ): Result<Boolean> = try {
        val postgrest = client.postgrest
        val result = postgrest.rpc(
            "report_content",
            ReportParams(
                targetType = targetType,
                targetId = targetId,
                reason = reason
            )
        )
        Result.success(result.decodeAs<Boolean>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleUserBlock")
    override suspend fun toggleUserBlock(userId: String, shouldBlock: Boolean): Result<Boolean> = try {
        val postgrest = client.postgrest
        // The params are a hand-built JsonObject, so the keys target_user_id and
        // should_block_marketplace must match the RPC's argument names exactly; a misspelt key is
        // only rejected by the server. shouldBlock travels under should_block_marketplace.
        val params = buildJsonObject {
            put("target_user_id", userId)
            put("should_block_marketplace", shouldBlock)
        }
        val result = postgrest.rpc("toggle_user_block", params)
        Result.success(result.decodeAs<Boolean>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleSolved")
    override suspend fun toggleSolved(postId: String): Result<Boolean> = try {
        val params = ToggleQuestionSolvedParams(postId)
        // The params are encoded to a JsonObject with the default Json instance, so the argument
        // names are the serial names of ToggleQuestionSolvedParams under default settings.
        val json = Json.encodeToJsonElement(ToggleQuestionSolvedParams.serializer(), params).jsonObject
        val postgrest = client.postgrest
        val result = postgrest.rpc("toggle_question_solved", json)
        Result.success(result.decodeAs<Boolean>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getBlockedUsers")
    override suspend fun getBlockedUsers(): Result<List<BlockedUser>> = try {
        val postgrest = client.postgrest
        // get_blocked_users takes no arguments, and each returned row must decode as a
        // BlockedUser.
        val result = postgrest.rpc("get_blocked_users")
        Result.success(result.decodeList<BlockedUser>())
    } catch (e: Exception) {
        Log.e("CommunityRepository", "RPC call failed: ${e.message}", e)
        Result.failure(e)
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getUser")
    override suspend fun getUser(userId: String): Result<CommunityUser> = withContext(Dispatchers.IO) {
        try {
            // Reads the profiles table directly instead of an RPC and selects only id, full_name
            // and avatar_url, so any other CommunityUser field needs a default or decoding fails.
            // Failures from this method and getPost are returned without logging.
            val user = client.postgrest["profiles"]
                .select(columns = Columns.list("id", "full_name", "avatar_url")) {
                    filter { eq("id", userId) }
                }
                .decodeSingle<CommunityUser>()
            Result.success(user)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getPost")
    override suspend fun getPost(postId: String): Result<CommunityPost> = withContext(Dispatchers.IO) {
        try {
            val post = client.postgrest["community_posts"]
                .select(
                    columns = Columns.raw(
                        "*, author:profiles(*), community:communities(*), vote_count:community_post_votes(count)"
                    )
                ) {
                    filter { eq("id", postId) }
                }
                .decodeSingle<CommunityPost>()
            Result.success(post)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Takes the listing from getVideos(1, 50) and rethrows its failure through getOrThrow, so this
     * method throws instead of returning a Result. A post is kept only when its extraData
     * category_id equals categoryId and, where given, subcategory_id equals specializationId and
     * universe_key equals universeKey. A null filter skips its check, and a post without extraData
     * is always dropped. Example: categoryId 7, specializationId 3 and universeKey null keep
     * {"category_id":7,"subcategory_id":3} and drop {"category_id":7,"subcategory_id":4}.
     */
    override suspend fun getCategoryVideos(
        seedProductId: String?,
        universeKey: String?,
        categoryId: Long,
        specializationId: Long?
    ): List<CommunityPost> =
        getVideos(1, 50).getOrThrow().filter { post ->
            val extra = post.extraData
            // longOrNull parses the primitive's content, so both 7 and "7" match categoryId 7,
            // while an object or array under a key makes jsonPrimitive throw out of this method.
            // The closing sort has a Boolean key, so posts whose product_id equals seedProductId
            // move ahead, and the stable sort keeps each group's order; with seedProductId null,
            // posts lacking product_id come first.
            extra?.get("category_id")?.jsonPrimitive?.longOrNull == categoryId &&
                (specializationId == null || extra["subcategory_id"]?.jsonPrimitive?.longOrNull == specializationId) &&
                (universeKey == null || extra["universe_key"]?.jsonPrimitive?.contentOrNull == universeKey)
        }.sortedByDescending { it.extraData?.get("product_id")?.jsonPrimitive?.contentOrNull == seedProductId }

    /**
     * Listens for inserts, updates and deletes on community_comment_votes and, for each change,
     * recounts that comment's votes and calls onVotes. The call suspends in collect until its
     * coroutine is cancelled or the flow ends, so it needs its own job, and cancelling that job
     * stops the listener.
     */
    override suspend fun observeCommentVotesRealtime(onVotes: (commentId: String, likes: Long, dislikes: Long) -> Unit) {
        val channel = client.realtime.channel("public:community_comment_votes")
        // The change flow is declared before subscribe because realtime filters are registered
        // when the channel joins; moving it after subscribe would leave the flow without events.
        val changes = channel.postgresChangeFlow<PostgresAction>(schema = "public") { table = "community_comment_votes" }
        // The try starts before subscribe, so the channel is removed even if subscribing throws.
        try {
        // blockUntilSubscribed = false returns without waiting for the server to confirm the join,
        // and collection starts at once.
        channel.subscribe(blockUntilSubscribed = false)
        changes.collect { action ->
            val record = when (action) {
                is PostgresAction.Insert -> action.record
                is PostgresAction.Update -> action.record
                is PostgresAction.Delete -> action.oldRecord
                else -> return@collect
            }
            // A delete carries the row in oldRecord, while inserts and updates carry it in record;
            // any other action, and any row without comment_id, is skipped.
            val commentId = record["comment_id"]?.jsonPrimitive?.contentOrNull ?: return@collect
            // The totals are read again after each change, so a missed event is made good by the next one.
            val votes = try {
                // Every vote row of the comment is read again instead of a running count being
                // adjusted. Only the vote column is fetched, and mapNotNull drops values that are
                // not integers.
                client.postgrest["community_comment_votes"].select(Columns.list("vote")) { filter { eq("comment_id", commentId) } }
                    .decodeList<JsonObject>().mapNotNull { it["vote"]?.jsonPrimitive?.intOrNull }
            } catch (e: Exception) {
                // A failed recount is logged and only this event is skipped; return@collect leaves
                // just the lambda, so listening goes on.
                Log.e("CommunityRepository", "Vote totals failed: ${e.message}", e)
                return@collect
            }
            // Positive votes count as likes, negative ones as dislikes and zero as neither: votes
            // [1, 1, -1, 0] give likes 2 and dislikes 1.
            onVotes(commentId, votes.count { it > 0 }.toLong(), votes.count { it < 0 }.toLong())
        }
        } finally {
            // NonCancellable lets removeChannel suspend and finish even though the coroutine is
            // already cancelled, which is the usual way this method exits.
            withContext(NonCancellable) { client.realtime.removeChannel(channel) }
        }
    }
}
