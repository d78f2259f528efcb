package com.zalrotor.app.authentication.authViewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.model.toZalrotorUser
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.Facebook
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthenticationViewModel : ViewModel() {
    private val _appUiState = MutableStateFlow(
        AppUiState(
            authStatus = AuthStatus.Loading
        )
    )

    // UI ACTION STATES
    private val _authOperationState = MutableStateFlow<AuthOperationState>(AuthOperationState.Idle)

    // EVENTS OVER STATE
    // For snackbar, NavGraph.kt. these are one-time things no need for StateFlow.
    private val _snackbarEvents = MutableSharedFlow<String>()
    /**
     * With no replay or buffer, an emit made while nothing is collecting is dropped, so the OAuth
     * URL is lost unless a collector is already active.
     */
    private val _oAuthUrl = MutableSharedFlow<String>()

    // INTERNAL STATES
    private val isProcessingDeepLink = atomic(false)

    // text entry and validation
    private val _email = MutableStateFlow("")
    val email: StateFlow<String> = _email.asStateFlow()
    private val _password = MutableStateFlow("")

    /**
     * Failures surface only through a snackbar; _authOperationState is left as it was, so this
     * flow shows no loading or error state.
     */
    fun signInWithFacebook() {
        viewModelScope.launch {
            try {
                // Generate the OAuth URL using the provider and redirect URI
                val oAuthUrl = client.auth.getOAuthUrl(
                    provider = Facebook,
                    redirectUrl = "ngumiapp://login-callback"
                )
                // Emit the URL as a one-time event
                _oAuthUrl.emit(oAuthUrl)
            } catch (e: Exception) {
                Log.e("AuthVM", "Facebook sign-in failed.", e)
                _snackbarEvents.emit("Could not start Facebook sign-in.")
            }
        }
    }

    fun resendVerificationEmail() {
        viewModelScope.launch {
            val currentAuthStatus = _appUiState.value.authStatus

            // The target address comes only from the current auth status, never from the typed
            // email field.
            val emailToResendTo = when (currentAuthStatus) {
                // Case 1: User has just signed up but not fully authenticated yet.
                is AuthStatus.RequiresEmailVerification -> currentAuthStatus.email
                // Case 2: User is already in the app but re-requested to resend for some reason.
                is AuthStatus.Authenticated -> currentAuthStatus.user.email
                // In any other state, we can't know who to send the email to.
                else -> null
            }

            // No request is sent when no address is known.
            if (emailToResendTo == null) {
                _snackbarEvents.emit("Cannot resend link: User email not found.")
                return@launch
            }

            try {
                // SIGNUP resends the sign-up confirmation, not a password-reset or login link.
                client.auth.resendEmail(OtpType.Email.SIGNUP, emailToResendTo)
                // On success, now we emit the confirmation snackbar
                _snackbarEvents.emit("Verification link sent to $emailToResendTo")

            } catch (e: Exception) {
                // On failure, emit an error snackbar.
                _snackbarEvents.emit("Error: Could not resend link.")
            }
        }
    }

    fun resetPasswordForEmail() {
        viewModelScope.launch {
            _authOperationState.value = AuthOperationState.Loading
            try {
                // Trimmed once and reused, so the address in PasswordResetLinkSent matches the one
                // the request went to.
                val emailToReset = _email.value.trim()
                client.auth.resetPasswordForEmail(
                    email = emailToReset,
                    redirectUrl = "ngumiapp://reset-password"
                )
                handleAuthenticationStateChange(
                    newAuthStatus = AuthStatus.PasswordResetLinkSent(emailToReset),
                    shouldTriggerNavigation = true
                )
                // Reached only after a successful request; on failure the form is kept so the user
                // can retry.
                clearAuthForm()
                _authOperationState.value = AuthOperationState.Idle
            } catch (e: Exception) {
                Log.e("AuthVM", "Error resetting password", e)
                _authOperationState.value = AuthOperationState.Error(handleAuthException(e))
            }
        }
    }

    fun updateUserPassword() {
        viewModelScope.launch {
            _authOperationState.value = AuthOperationState.Loading
            try {
                val supabaseUser =
                    client.auth.updateUser {
                        // Takes whatever is in _password when the block runs; an empty value is
                        // still sent.
                        this.password = _password.value
                    }
                // A null user counts as failure, ending in Error with no success snackbar.
                val finalUser = supabaseUser.toZalrotorUser() ?: throw IllegalStateException(
                    "User was null after password update."
                )
                // The update was successful. Now, we re-establish the
                // authenticated state and navigate.
                setAuthenticatedUserWithNavigation(finalUser)
                // Finally, emit a success message for the snackbar.
                _snackbarEvents.emit("Password updated successfully!")
                // Finalize UI cleanup
                clearAuthForm()
                _authOperationState.value = AuthOperationState.Idle
            } catch (e: Exception) {
                _authOperationState.value = AuthOperationState.Error(handleAuthException(e))
            }
        }
    }

    fun signalDeepLinkStarted() {
        isProcessingDeepLink.value = true
        // update applies the copy atomically and keeps the other fields of the state.
        _appUiState.update {
            it.copy(
                overlay = AppOverlay.Loading("Verifying link..."),
                isProcessingDeepLink = true
            )
        }
    }

}
