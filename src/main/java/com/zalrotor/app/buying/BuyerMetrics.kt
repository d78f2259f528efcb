/*
 * Holds a buyer's aggregate purchase figures as an immutable serializable value; defaults describe
 * a buyer with no orders.
 */
package com.zalrotor.app.buying

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when input omits fields.
 */
@Serializable
data class BuyerMetrics(
    val totalOrders: Int = 0,
    val activeOrders: Int = 0,
    val totalSpent: Double = 0.0,
    val averageDeliveryDays: Double = 0.0,
    val favoriteCategories: List<String> = emptyList(),
    val totalItemsBought: Int = 0,
    val highestSinglePurchase: Double = 0.0,
    val lastPurchaseDate: String? = null
)
