/*
 * Describes the single overlay shown: loading text, a dismissible error, or link verification.
 */
package com.zalrotor.app.authentication.authViewmodel

sealed interface AppOverlay {
    data class Loading(val message: String) : AppOverlay
    data class Error(val message: String, val onDismiss: () -> Unit) : AppOverlay
    data object VerifyingLink : AppOverlay
}
