/*
 * Loads four saved session values concurrently, derives an initial auth status from three of them,
 * and passes it to the view model's state handler along one of three paths.
 */
package com.zalrotor.app.authentication.authViewmodel

import android.util.Log
import com.zalrotor.app.navigation.ZalrotorRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class InitializeSessionBody(private val viewModel: AuthenticationViewModel) {

    suspend fun run(scope: CoroutineScope) {
        // All four reads start before any await, so they run in parallel in the caller's scope.
        val userDeferred = scope.async { viewModel.savedUserJob() }
        val emailDeferred = scope.async { viewModel.pendingVerificationEmailJob() }
        val enteredAppDeferred = scope.async { viewModel.userEnteredAppJob() }
        val seenWelcomeDeferred = scope.async { viewModel.hasSeenWelcomeJob() }

        val currentUser = userDeferred.await()
        val currentUserEmail = emailDeferred.await()
        val userEnteredApp = enteredAppDeferred.await()
        val hasSeenWelcome = seenWelcomeDeferred.await()

        val initialStatus = viewModel.determineInitialAuthStatus(currentUser, currentUserEmail, userEnteredApp)
        
        Log.d("SessionInit", "A1. Status: $initialStatus, EnteredUnverified: $userEnteredApp")

        // Unauthenticated users who have already seen the welcome screen go to HomeRoute with a
        // cleared back stack. Navigation from the state handler is turned off here so that only
        // this event fires.
        if (initialStatus is AuthStatus.Unauthenticated && hasSeenWelcome) {
            viewModel.handleAuthenticationStateChange(initialStatus, shouldTriggerNavigation = false)
            viewModel.emitNavigationEvent(NavigationEvent.ClearStackAndNavigateTo(ZalrotorRoute.HomeRoute))
            return
        }
        
        // A user who entered the app with an unverified email is treated as authenticated when a
        // saved user exists.
        if (initialStatus is AuthStatus.RequiresEmailVerification && userEnteredApp) {
             if (currentUser != null) {
                 viewModel.handleAuthenticationStateChange(AuthStatus.Authenticated(currentUser), shouldTriggerNavigation = true)
             } else {
                 viewModel.handleAuthenticationStateChange(initialStatus, shouldTriggerNavigation = true)
             }
             return
        }

        viewModel.handleAuthenticationStateChange(initialStatus, shouldTriggerNavigation = true)
    }
}
