/*
 * Decoded review written by the user, with JSON keys taken from each SerialName; reviewText and
 * productImage accept null, and the date stays a raw string.
 */
package com.zalrotor.app.reviews.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyReview(
    @SerialName("reviewId")
    val reviewId: String,
    @SerialName("productName")
    val productName: String,
    @SerialName("sellerName")
    val sellerName: String,
    @SerialName("rating")
    val rating: Int,
    @SerialName("reviewText")
    val reviewText: String?,
    @SerialName("date")
    val date: String,
    @SerialName("productImage")
    val productImage: String?
)
