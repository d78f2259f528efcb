/*
 * Turns timestamps into display text: epoch seconds become relative labels within the last week
 * and a locale date beyond it, while ISO-8601 strings are reformatted with a pattern.
 */
package com.zalrotor.app.utils

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {

    /**
     * Buckets truncate downward, so 7,199 seconds ago gives 1h ago, and a future timestamp gives a
     * negative difference that shows as Just now.
     */
    fun formatTimestamp(timestampSeconds: Long, context: Context): String {
        val now = System.currentTimeMillis() / 1000
        val diffSeconds = now - timestampSeconds

        return when {
            diffSeconds < TimeUnit.MINUTES.toSeconds(1) -> "Just now"
            diffSeconds < TimeUnit.HOURS.toSeconds(1) -> "${TimeUnit.SECONDS.toMinutes(diffSeconds)}m ago"
            diffSeconds < TimeUnit.DAYS.toSeconds(1) -> "${TimeUnit.SECONDS.toHours(diffSeconds)}h ago"
            diffSeconds < TimeUnit.DAYS.toSeconds(7) -> "${TimeUnit.SECONDS.toDays(diffSeconds)}d ago"
            else -> {
                // Seconds are scaled to milliseconds for Date, and the formatter is built fresh on
                // each call.
                val date = Date(timestampSeconds * 1000)
                val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                format.format(date)
            }
        }
    }

    /** An ISO-8601 timestamp as the backend sends it, in the device locale; text that is no timestamp shows as it is. */
    fun formatIsoDate(iso: String, pattern: String = "MMM dd, yyyy"): String =
        runCatching { SimpleDateFormat(pattern, Locale.getDefault()).format(Date(java.time.OffsetDateTime.parse(iso.trim()).toInstant().toEpochMilli())) }
            .getOrDefault(iso)
}
