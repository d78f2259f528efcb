/*
 * Upload-age filter choices with labels; fromLabel returns the entry whose label matches exactly,
 * including case, or null.
 */
package com.zalrotor.app.filters.filter_data_classes

enum class UploadTimeFilter(val label: String) {
    LAST_24_HOURS("Last 24 Hours"),
    LAST_7_DAYS("Last 7 Days"),
    LAST_30_DAYS("Last 30 Days"),
    ALL_TIME("All Time");

    companion object {
        fun fromLabel(label: String): UploadTimeFilter? {
            return entries.find { it.label == label }
        }
    }
}
