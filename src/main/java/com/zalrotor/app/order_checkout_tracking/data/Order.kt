/*
 * Serializable order record; only id is required, and every other field defaults to null when
 * absent.
 */
package com.zalrotor.app.order_checkout_tracking.data

import kotlinx.serialization.Serializable

@Serializable
data class Order(
    val id: String,
    val buyerId: String? = null,
    val sellerId: String? = null,
    val totalAmount: Double? = null,
    val status: String? = null,
    val createdAt: String? = null
)
