/*
 * Label, optional category and item count for one notification filter choice.
 */
package com.zalrotor.app.notification.presentation

import com.zalrotor.app.notification.data.NotificationCategory

data class FilterOption(
    val name: String,
    val category: NotificationCategory?,
    val count: Int
)
