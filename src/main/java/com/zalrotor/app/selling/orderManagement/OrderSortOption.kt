/*
 * Order sort choices, each pairing a string key with a display label.
 */
package com.zalrotor.app.selling.orderManagement

enum class OrderSortOption(val key: String, val displayName: String) {
    NEWEST("newest", "🕒 Newest First"),
    AMOUNT_HIGH("amount_high", "💰 Amount (High)"),
    AMOUNT_LOW("amount_low", "💸 Amount (Low)")
}
