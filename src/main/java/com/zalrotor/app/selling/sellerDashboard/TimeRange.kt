/*
 * Four time spans, each carrying a display label string.
 */
package com.zalrotor.app.selling.sellerDashboard

enum class TimeRange(val label: String) {
    DAYS_7("7 Days"),
    WEEKS_8("8 Weeks"),
    MONTH("Month"),
    MONTHS_12("12 Months")
}
