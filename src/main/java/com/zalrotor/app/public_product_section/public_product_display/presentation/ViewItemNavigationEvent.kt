/*
 * Sealed set of navigation events whose only case carries the route of the conversation to open.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation

import com.zalrotor.app.navigation.ZalrotorRoute

sealed class ViewItemNavigationEvent {
    data class NavigateToConversation(val route: ZalrotorRoute.ConversationRoute) : ViewItemNavigationEvent()
}
