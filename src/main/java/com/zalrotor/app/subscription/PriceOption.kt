/*
 * Pairs a duration label with its cost, both held as text.
 */
package com.zalrotor.app.subscription

data class PriceOption(
    val duration: String,
    val cost: String
)
