package com.zalrotor.app.authentication.authViewmodel

import com.zalrotor.app.authentication.model.ZalrotorUser

/**
 * Represents the definitive state of the user's authentication.
 */
sealed interface AuthStatus {
    /**
     * Default status in AppUiState until the real one is known.
     */
    data object Initializing : AuthStatus
    data object Unauthenticated : AuthStatus
    data class Authenticated(val user: ZalrotorUser) : AuthStatus
    data class RequiresAdditionalInfo(val user: ZalrotorUser) : AuthStatus
    /**
     * Holds only the email, not a full user.
     */
    data class RequiresEmailVerification(val email: String) : AuthStatus

    // States for the password reset flow
    data class PasswordResetLinkSent(val email: String) : AuthStatus
    data object AwaitingPasswordUpdate : AuthStatus

}
