/*
 * Finishes a new session by saving the fetched user, clearing verification flags once the email is
 * verified, and then navigating.
 */
package com.zalrotor.app.authentication.authViewmodel

import com.zalrotor.app.authentication.model.toZalrotorUser
import io.github.jan.supabase.auth.auth

/**
 * If the user cannot be mapped, this throws before anything is saved.
 */
suspend fun AuthenticationViewModel.handleNewAuthenticatedSessionBody() {
    // Fetch the user and refresh the stored session with it
    val user = client.auth.retrieveUserForCurrentSession(true)
        .toZalrotorUser()
        ?: throw IllegalStateException("Could not map user.")

    dataStore.saveUser(user)

    // For unverified users, the pending email and entered-app flags stay as they are.
    if (user.isEmailVerified) {
        dataStore.clearPendingVerificationEmail()
        dataStore.clearUserEnteredAppWithUnverifiedEmail()
    }

    setAuthenticatedUserWithNavigation(user)
}
