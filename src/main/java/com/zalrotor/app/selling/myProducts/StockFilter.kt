/*
 * Stock filter choices, each with a display label and short key.
 */
package com.zalrotor.app.selling.myProducts

enum class StockFilter(val displayName: String, val value: String) {
    ALL("All", "all"),
    IN_STOCK("In stock", "in"),
    LOW_STOCK("Low stock", "low"),
    OUT_OF_STOCK("Out of stock", "out"),
}
