/*
 * Holds one product's price, order, view and stock counts, with image and creation text.
 */
package com.zalrotor.app.selling.sellerDashboard

data class ProductPerf(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val price: Double,
    val orders: Int,
    val timesSeen: Int,
    val phoneViews: Int,
    val stock: Int,
    val createdAt: String,
)
