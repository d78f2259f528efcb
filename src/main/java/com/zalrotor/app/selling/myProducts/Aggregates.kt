/*
 * Immutable value holding four Int counts and a Long revenue total, compared by value.
 */
package com.zalrotor.app.selling.myProducts

data class Aggregates(
    val totalCount: Int,
    val totalOrders: Int,
    val totalViews: Int,
    val totalRevenueMinor: Long,
    val needsAttention: Int
)
