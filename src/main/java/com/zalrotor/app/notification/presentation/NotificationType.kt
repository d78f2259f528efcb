/*
 * Six notification kinds, from ORDER through GENERIC, as plain values.
 */
package com.zalrotor.app.notification.presentation

enum class NotificationType {
    ORDER, MESSAGE, COMMUNITY, PROMOTION, UPDATE, GENERIC
}
