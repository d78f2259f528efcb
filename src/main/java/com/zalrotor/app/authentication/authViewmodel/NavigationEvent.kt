/*
 * Defines the closed set of navigation requests for the authentication flow. Two variants carry a
 * target route, and the rest are singleton data objects with no payload.
 */
package com.zalrotor.app.authentication.authViewmodel

import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * Because the interface is sealed, an exhaustive when over it must handle all nine variants, so
 * adding one breaks every such when until it is handled.
 */
sealed interface NavigationEvent {
    data class NavigateTo(val route: ZalrotorRoute) : NavigationEvent
    data class ClearStackAndNavigateTo(val route: ZalrotorRoute) : NavigationEvent
    data object OnLogout : NavigationEvent
    data object OnSuccessfulLogin : NavigationEvent
    data object OnSuccessfulSignUp : NavigationEvent
    data object OnPasswordResetRequired : NavigationEvent
    data object OnEmailVerificationRequired : NavigationEvent
    data object OnProfileCompletionRequired : NavigationEvent
    data object NavigateBack : NavigationEvent
}
