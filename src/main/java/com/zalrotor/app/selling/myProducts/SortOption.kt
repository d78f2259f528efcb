/*
 * Sort choices, each pairing a display label with a short key string.
 */
package com.zalrotor.app.selling.myProducts

enum class SortOption(val displayName: String, val value: String) {
    MOST_RECENT("Most recent", "recent"),
    TOP_REVENUE("Top revenue", "revenue"),
    MOST_VIEWED("Most viewed", "views"),
    LOWEST_STOCK("Lowest stock", "lowstock"),
}
