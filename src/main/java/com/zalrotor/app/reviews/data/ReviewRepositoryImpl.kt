/*
 * Exposes a set of Postgres functions, reached through Supabase's PostgREST RPC endpoint, as the
 * review operations of ReviewDataMarker, plus one extra query. Each method builds a @Serializable
 * parameter object, calls supabase.postgrest.rpc with the function name, and decodes the JSON
 * response into a model or list. The result comes back inside Result. Any Exception from the call
 * or from decoding is logged under the tag ReviewRepositoryImpl and returned as Result.failure
 * rather than thrown. The methods share no state besides the injected client, so they can be
 * called in any order.
 */
package com.zalrotor.app.reviews.data

import android.util.Log
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import javax.inject.Inject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class ReviewRepositoryImpl @Inject constructor(
    private val supabase: SupabaseClient
) : ReviewDataMarker {

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("checkReviewEligibility")
    override suspend fun checkReviewEligibility(productId: String): Result<ReviewEligibility> {
        return try {
            val result = supabase.postgrest.rpc("check_review_eligibility", ProductIdParams(productId))
            // decodeAs parses the body as one ReviewEligibility object; a body that doesn't fit
            // the model throws here and ends in the catch block just like a network failure.
            Result.success(result.decodeAs<ReviewEligibility>())
        } catch (e: Exception) {
            // The stack trace is logged and the exception is returned, so callers must inspect the
            // Result instead of catching.
            Log.e("ReviewRepositoryImpl", "checkReviewEligibility failed", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createReview")
    override suspend fun createReview(productId: String, rating: Int, comment: String, imageUrl: String?): Result<String> {
        return try {
            val result = supabase.postgrest.rpc("create_review", CreateReviewParams(productId, rating, comment, imageUrl))
            // The response is decoded as a bare JSON string and handed back unchanged on success.
            Result.success(result.decodeAs<String>())
        } catch (e: Exception) {
            Log.e("ReviewRepositoryImpl", "Failed to create review", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("deleteReview")
    override suspend fun deleteReview(reviewId: String): Result<Unit> {
        return try {
            supabase.postgrest.rpc("delete_my_review", DeleteReviewParams(reviewId))
            // The response body is ignored: success only means the RPC completed without throwing.
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("ReviewRepositoryImpl", "deleteReview failed", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getMyReviews")
    override suspend fun getMyReviews(): Result<List<MyReview>> {
        return try {
            // No parameter object is passed, so the request carries no arguments and the selection
            // of rows is left to the server function.
            val result = supabase.postgrest.rpc("get_my_reviews")
            // decodeList expects a JSON array; an empty array yields a successful empty list, not
            // a failure.
            Result.success(result.decodeList<MyReview>())
        } catch (e: Exception) {
            Log.e("ReviewRepositoryImpl", "getMyReviews failed", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getProductReviewSummary")
    override suspend fun getProductReviewSummary(productId: String): Result<ProductReviewSummary> {
        return try {
            val result = supabase.postgrest.rpc("get_product_review_summary", ProductIdParams(productId))
            Result.success(result.decodeAs<ProductReviewSummary>())
        } catch (e: Exception) {
            Log.e("ReviewRepositoryImpl", "getProductReviewSummary failed", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getProductReviews")
    override suspend fun getProductReviews(productId: String, limit: Int, offset: Int): Result<List<ProductReview>> {
        return try {
            // limit and offset pass straight through as p_limit and p_offset; with a page size of
            // 20, the third page would be requested as limit = 20, offset = 40.
            val result = supabase.postgrest.rpc("get_product_reviews", GetReviewsParams(
                pProductId = productId, pLimit = limit, pOffset = offset
            ))
            Result.success(result.decodeList<ProductReview>())
        } catch (e: Exception) {
            Log.e("ReviewRepositoryImpl", "getProductReviews failed", e)
            Result.failure(e)
        }
    }

    /**
     * Unlike the other methods it has no override, so it is reachable only through the concrete
     * ReviewRepositoryImpl type, not through ReviewDataMarker.
     */
    @JvmName("getReviewsReceived")
    suspend fun getReviewsReceived(): Result<List<MyReview>> {
        return try {
            val result = supabase.postgrest.rpc("get_reviews_received")
            Result.success(result.decodeList<MyReview>())
        } catch (e: Exception) {
            Log.e("ReviewRepositoryImpl", "getReviewsReceived failed", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("linkReviewToOrder")
    override suspend fun linkReviewToOrder(reviewId: String, orderId: String): Result<Unit> {
        return try {
            supabase.postgrest.rpc("link_review_to_order", LinkReviewParams(reviewId, orderId))
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("ReviewRepositoryImpl", "Failed to link review to order", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("replyToReview")
    override suspend fun replyToReview(parentReviewId: String, comment: String): Result<ReviewReply> {
        return try {
            val result = supabase.postgrest.rpc("reply_to_review", ReplyToReviewParams(parentReviewId, comment))
            // Unlike the other write calls, this one decodes the response into a ReviewReply
            // object, so a body of the wrong shape fails even if the server applied the change.
            Result.success(result.decodeAs<ReviewReply>())
        } catch (e: Exception) {
            Log.e("ReviewRepositoryImpl", "replyToReview failed", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleReviewReplyVote")
    override suspend fun toggleReviewReplyVote(replyId: String): Result<Unit> {
        return try {
            // Only the reply id is sent; the Unit result carries no information about the state
            // after the call.
            supabase.postgrest.rpc("toggle_review_reply_vote", ReplyIdParams(replyId))
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("ReviewRepositoryImpl", "toggleReviewReplyVote failed", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleReviewVote")
    override suspend fun toggleReviewVote(reviewId: String): Result<Unit> {
        return try {
            supabase.postgrest.rpc("toggle_review_vote", ReviewIdParams(reviewId))
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("ReviewRepositoryImpl", "toggleReviewVote failed", e)
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("updateReview")
    override suspend fun updateReview(reviewId: String, newRating: Int, newComment: String): Result<Unit> {
        return try {
            // The server function is update_my_review, and its arguments are p_new_rating and
            // p_new_comment, as mapped by UpdateReviewParams.
            supabase.postgrest.rpc("update_my_review", UpdateReviewParams(reviewId, newRating, newComment))
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("ReviewRepositoryImpl", "updateReview failed", e)
            Result.failure(e)
        }
    }

    @Serializable
    data class GetReviewsParams(
        @SerialName("p_product_id") val pProductId: String,
        @SerialName("p_limit") val pLimit: Int,
        @SerialName("p_offset") val pOffset: Int
    )

    @Serializable
    data class ProductIdParams(
        @SerialName("p_product_id") val pProductId: String
    )

    @Serializable
    data class ReviewIdParams(
        @SerialName("p_review_id") val pReviewId: String
    )

    @Serializable
    data class ReplyIdParams(
        @SerialName("p_reply_id") val pReplyId: String
    )

    @Serializable
    data class ReplyToReviewParams(
        @SerialName("p_parent_review_id") val parentReviewId: String,
        @SerialName("p_comment") val comment: String
    )

    /**
     * imageUrl is nullable, so createReview can be called without an image.
     */
    @Serializable
    data class CreateReviewParams(
        @SerialName("p_product_id") val productId: String,
        @SerialName("p_rating") val rating: Int,
        @SerialName("p_comment") val comment: String,
        @SerialName("p_image_url") val imageUrl: String?
    )

    @Serializable
    data class LinkReviewParams(
        @SerialName("p_review_id") val reviewId: String,
        @SerialName("p_order_id") val orderId: String
    )

    @Serializable
    data class UpdateReviewParams(
        @SerialName("p_review_id") val reviewId: String,
        @SerialName("p_new_rating") val newRating: Int,
        @SerialName("p_new_comment") val newComment: String
    )

    /**
     * This has the same single p_review_id shape as ReviewIdParams, but deleteReview uses this
     * class.
     */
    @Serializable
    data class DeleteReviewParams(
        @SerialName("p_review_id") val reviewId: String
    )
}
