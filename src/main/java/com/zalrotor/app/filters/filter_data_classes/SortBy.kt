/*
 * Product sort orders, each paired with a readable label.
 */
package com.zalrotor.app.filters.filter_data_classes

enum class SortBy(val label: String) {
    PRICE_ASC("Low to High"),
    PRICE_DESC("High to Low"),
    NEWEST("Newest First"),
    OLDEST("Oldest First"),
    POPULARITY("Most Popular")
}
