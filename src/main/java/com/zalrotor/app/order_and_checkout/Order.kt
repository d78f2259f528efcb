/*
 * Holds one order as a serializable value, and only the id must be supplied.
 */
package com.zalrotor.app.order_and_checkout

import kotlinx.serialization.Serializable

/**
 * Fields missing when decoding take their null defaults.
 */
@Serializable
data class Order(
    val id: String,
    val buyerId: String? = null,
    val sellerId: String? = null,
    val totalAmount: Double? = null,
    val status: String? = null,
    val createdAt: String? = null
)
