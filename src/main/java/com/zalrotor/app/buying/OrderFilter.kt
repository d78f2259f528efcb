/*
 * Lists order filters, each paired with a label for display.
 */
package com.zalrotor.app.buying

enum class OrderFilter(val displayName: String) {
    ALL("All Orders"),
    PENDING("Pending"),
    ACTIVE("Active"),
    COMPLETED("Completed")
}
