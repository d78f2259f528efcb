/*
 * Order status filter choices, each carrying only a display label.
 */
package com.zalrotor.app.selling.orderManagement

enum class OrderStatusFilter(val displayName: String) {
    ALL("All Active"),
    AWAITING_PICKUP("Awaiting Pickup"),
    PREPARING("Preparing"),
    OUT_FOR_DELIVERY("Out for Delivery")
}
