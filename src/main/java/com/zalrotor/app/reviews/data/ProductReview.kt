/*
 * Holds one product review as decoded by kotlinx.serialization, with reviewer details, helpfulness
 * state and nested replies; each property is read from the camelCase JSON key of the same name.
 */
package com.zalrotor.app.reviews.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isVerifiedPurchase and replies have defaults, so JSON that lacks those two keys still
 * decodes, as false and an empty list.
 */
@Serializable
data class ProductReview(
    @SerialName("id") val id: String,
    @SerialName("rating") val rating: Int,
    @SerialName("comment") val comment: String?,
    @SerialName("imageUrl") val imageUrl: String?,
    @SerialName("createdAt") val createdAt: String,
    @SerialName("reviewerName") val reviewerName: String,
    @SerialName("reviewerAvatarUrl") val reviewerAvatarUrl: String?,
    @SerialName("helpfulCount") val helpfulCount: Int,
    @SerialName("isHelpfulByCurrentUser") val isHelpfulByCurrentUser: Boolean,
    @SerialName("isVerifiedPurchase") val isVerifiedPurchase: Boolean = false,
    @SerialName("replies") val replies: List<ReviewReply> = emptyList(),
)
