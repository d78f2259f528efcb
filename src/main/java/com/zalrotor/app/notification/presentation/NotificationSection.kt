/*
 * Three time-based section headings: today, this week and earlier.
 */
package com.zalrotor.app.notification.presentation

enum class NotificationSection {
    TODAY, THIS_WEEK, EARLIER
}
