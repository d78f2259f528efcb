/*
 * Holds a saved item's details; price is text, rating fractional.
 */
package com.zalrotor.app.home.account

data class SavedItemData(
    val name: String,
    val seller: String,
    val price: String,
    val rating: Float,
    val reviews: Int,
    val image: String,
    val category: String
)
