/*
 * Holds one product review with its star rating, its counts of helpful and not-helpful votes, and
 * the replies attached to it.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation

data class Review(
    val id: Int,
    val userName: String,
    val avatar: String,
    val rating: Int,
    val title: String,
    val content: String,
    val date: String,
    val verified: Boolean,
    val helpful: Int,
    val notHelpful: Int,
    val hasImages: Boolean,
    val replies: List<Reply>
)
