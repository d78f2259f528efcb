/*
 * One-off navigation request that carries the ZalrotorRoute to open.
 */
package com.zalrotor.app.notification.presentation

import com.zalrotor.app.navigation.ZalrotorRoute

sealed interface NotificationNavEvent {
    data class NavigateTo(val route: ZalrotorRoute) : NotificationNavEvent
}
