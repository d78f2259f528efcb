/*
 * Lists the dashboard KPI kinds, each with a stable id and a display label.
 */
package com.zalrotor.app.selling.sellerDashboard

enum class KPIType(val id: String, val displayLabel: String) {
    REVENUE("revenue", "Revenue"),
    ORDERS("orders", "Orders"),
    VISITORS("visitors", "Visitors"),
    PHONE_VIEWS("phone_views", "Phone Views"),
    TIMES_SEEN("times_seen", "Times Seen"),
    ;

    /**
     * Exact, case-sensitive lookup, so "phone_views" or "Phone Views" resolve but "PHONE_VIEWS"
     * returns null.
     */
    companion object {
        /** Matches a persisted value against [id] or [displayLabel]. */
        fun fromPersisted(value: String): KPIType? =
            entries.firstOrNull { it.id == value || it.displayLabel == value }
    }
}
