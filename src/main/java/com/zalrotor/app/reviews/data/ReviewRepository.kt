/*
 * Declares the suspend operations of the reviews feature: checking eligibility, reading a
 * product's summary and paged reviews, listing the caller's own reviews, creating, editing,
 * deleting and replying to reviews, and toggling votes on reviews and replies. Each operation
 * returns a Kotlin Result, so callers unwrap success or failure from the returned value. Every
 * member has a @JvmName equal to its own name, and the compiler's INAPPLICABLE_JVM_NAME error for
 * that is suppressed.
 */
package com.zalrotor.app.reviews.data

interface ReviewRepository {

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("checkReviewEligibility")
    suspend fun checkReviewEligibility(productId: String): Result<ReviewEligibility>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("linkReviewToOrder")
    suspend fun linkReviewToOrder(reviewId: String, orderId: String): Result<Unit>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getMyReviews")
    suspend fun getMyReviews(): Result<List<MyReview>>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getProductReviewSummary")
    suspend fun getProductReviewSummary(productId: String): Result<ProductReviewSummary>
    /**
     * Pages through a product's reviews with limit and offset; this interface sets no bounds on
     * either value.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getProductReviews")
    suspend fun getProductReviews(
        productId: String,
        limit: Int,
        offset: Int
    ): Result<List<ProductReview>>

    /**
     * imageUrl is nullable, so a review can be created without an image.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createReview")
    suspend fun createReview(
        productId: String,
        rating: Int,
        comment: String,
        imageUrl: String?
    ): Result<String>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("updateReview")
    suspend fun updateReview(
        reviewId: String,
        newRating: Int,
        newComment: String
    ): Result<Unit>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("deleteReview")
    suspend fun deleteReview(reviewId: String): Result<Unit>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("replyToReview")
    suspend fun replyToReview(parentReviewId: String, comment: String): Result<ReviewReply>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleReviewVote")
    suspend fun toggleReviewVote(reviewId: String): Result<Unit>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("toggleReviewReplyVote")
    suspend fun toggleReviewReplyVote(replyId: String): Result<Unit>
}
