/*
 * Immutable snapshot of the notifications screen that holds the full list and the selected
 * category, from which the filtered list and the per-category counts are derived.
 */
package com.zalrotor.app.notification.presentation

import com.zalrotor.app.notification.data.NotificationCategory

data class NotificationsUiState(
    val isLoading: Boolean = true,
    val allNotifications: List<UiNotification> = emptyList(),
    val selectedFilter: NotificationCategory? = null,
    val unreadCount: Int = 0,
    val error: String? = null
) {
    // Lazy delegates compute once per state instance and are then cached.
    val filteredNotifications: List<UiNotification> by lazy {
        // A null filter stands for all categories, so the full list is returned unfiltered.
        if (selectedFilter == null) allNotifications
        else allNotifications.filter { it.category == selectedFilter }
    }

    val categoryCounts: Map<NotificationCategory, Int> by lazy {
        // Categories with no notifications are absent from the map rather than mapped to 0. For
        // example, three items in two categories give two entries whose counts sum to 3.
        allNotifications.groupingBy { it.category }.eachCount()
    }
}
