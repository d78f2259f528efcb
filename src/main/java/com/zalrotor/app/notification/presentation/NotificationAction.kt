/*
 * Button label, primary flag and click callback for one notification action.
 */
package com.zalrotor.app.notification.presentation

data class NotificationAction(
    val label: String,
    val isPrimary: Boolean,
    val action: () -> Unit
)
