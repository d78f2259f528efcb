/*
 * Holds one review's product, seller, integer rating, text, date and image.
 */
package com.zalrotor.app.home.account

data class ReviewData(
    val productName: String,
    val sellerName: String,
    val rating: Int,
    val reviewText: String,
    val date: String,
    val productImage: String
)
