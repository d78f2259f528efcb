package com.zalrotor.app.authentication.authViewmodel

/**
 * The state of the one auth action that a form is running: nothing, in progress, or failed with a
 * message for the user.
 */
sealed interface AuthOperationState {
    data object Idle : AuthOperationState
    data object Loading : AuthOperationState
    data class Error(val message: String) : AuthOperationState
}
