/*
 * Holds one reply to a review, with a flag that marks replies from the seller.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation

data class Reply(
    val id: Int,
    val userName: String,
    val content: String,
    val date: String,
    val isSeller: Boolean
)
