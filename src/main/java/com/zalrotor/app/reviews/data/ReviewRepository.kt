package com.zalrotor.app.reviews.data

/**
 * Each operation suspends and wraps its outcome in a Result for the caller to inspect.
 */
interface ReviewRepository {

    suspend fun checkReviewEligibility(productId: String): Result<ReviewEligibility>
    suspend fun linkReviewToOrder(reviewId: String, orderId: String): Result<Unit>
    suspend fun getMyReviews(): Result<List<MyReview>>

    suspend fun getProductReviewSummary(productId: String): Result<ProductReviewSummary>
    /**
     * Reviews are paged by limit and offset rather than loaded all at once.
     */
    suspend fun getProductReviews(
        productId: String,
        limit: Int,
        offset: Int
    ): Result<List<ProductReview>>

    suspend fun createReview(
        productId: String,
        rating: Int,
        comment: String,
        imageUrl: String?
    ): Result<String>
    suspend fun updateReview(
        reviewId: String,
        newRating: Int,
        newComment: String
    ): Result<Unit>
    suspend fun deleteReview(reviewId: String): Result<Unit>
    suspend fun replyToReview(parentReviewId: String, comment: String): Result<ReviewReply>

    suspend fun toggleReviewVote(reviewId: String): Result<Unit>
    suspend fun toggleReviewReplyVote(replyId: String): Result<Unit>
}
