/*
 * Holds a product's review total and average rating, decoded from snake_case JSON keys.
 */
package com.zalrotor.app.reviews.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductReviewSummary(
    @SerialName("total_reviews") val totalReviews: Int,
    @SerialName("average_rating") val averageRating: Double,
)
