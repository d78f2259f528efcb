/*
 * Turns an order status into the fixed English label shown for it.
 */
package com.zalrotor.app.database.data_classes

/**
 * Extension property to provide a human-readable name for an [OrderStatus].
 */
val OrderStatus.displayName: String
    get() {
        // The when has no else branch, so it compiles only while every OrderStatus value has a
        // label here.
        return when (this) {
            OrderStatus.PENDING_PAYMENT -> "Pending Payment"
            OrderStatus.PAID -> "Paid"
            OrderStatus.PREPARING -> "Preparing"
            OrderStatus.AWAITING_PICKUP -> "Awaiting Pickup"
            OrderStatus.OUT_FOR_DELIVERY -> "Out for Delivery"
            OrderStatus.DELIVERED -> "Delivered"
            OrderStatus.CANCELLED -> "Cancelled"
            // FAILED reads as a payment failure, not just "Failed".
            OrderStatus.FAILED -> "Payment Failed"
            OrderStatus.REFUNDED -> "Refunded"
        }
    }
