package com.zalrotor.app.authentication.authViewmodel

import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.model.toZalrotorUser
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.navigation.ZalrotorRoute
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthenticationViewModel : ViewModel() {

    /**
     * No replay or buffer, so a message emitted while nothing is collecting is dropped.
     */
    private val _snackbarEvents = MutableSharedFlow<String>()

    private val dataStore: ZalrotorDataStore = ZalrotorDataStore()

    private val _appUiState = MutableStateFlow(AppUiState())


    fun handleGoogleSignInException(e: Exception) {
        viewModelScope.launch {
            hideOverlay()
            // 1. Emit the snackbar unless the user cancelled
            if (e !is GetCredentialCancellationException) {
                _snackbarEvents.emit("Sign-in failed: ${e.message}")
            }

            // 2. Reset Routing
            // If we are currently in "Initializing" state, we must force it to Unauthenticated.
            // If we don't, the app will stay on the Splash Screen/Loading Spinner forever.
            if (_appUiState.value.authStatus is AuthStatus.Initializing) {
                _appUiState.update { it.copy(authStatus = AuthStatus.Unauthenticated) }
            }
        }

    }

    fun verifyManualCode(token: String, email: String) {
        viewModelScope.launch {
            _appUiState.update {
                // Shown before the network call. Success clears it below and failure goes to
                // handleOverlayError.
                it.copy(activeOverlay = AppOverlay.VerifyingLink)
            }
            try {
                // For Signup flows OtpType MUST be "signup"
                getClient().auth.verifyEmailOtp(
                    type = OtpType.Email.SIGNUP,
                    email = email,
                    token = token
                )

                val user = getClient().auth.retrieveUserForCurrentSession(true).toZalrotorUser()
                // A null user skips navigation, but the verification flags below are still cleared
                // and the overlay closed.
                if (user != null) {
                    setAuthenticatedUserWithNavigation(user)
                }

                // Clear gatekeeper flag so app can move forward
                dataStore.clearPendingVerificationEmail()

                dataStore.clearUserEnteredAppWithUnverifiedEmail()

                _appUiState.update { it.copy(activeOverlay = null) }
            } catch (e: Exception) {
                // Any failure from the OTP check or the user lookup lands here, before the
                // verification flags are cleared, so they stay set.
                handleOverlayError("Invalid code or link expired.", e)
            }
        }
    }

    fun continueAsGuest() {
        viewModelScope.launch {
            dataStore.setHasSeenWelcome(true)
            handleAuthenticationStateChange(AuthStatus.Unauthenticated, false)
            emitNavigationEvent(
                NavigationEvent.ClearStackAndNavigateTo(ZalrotorRoute.HomeRoute)
            )
        }
    }

}
