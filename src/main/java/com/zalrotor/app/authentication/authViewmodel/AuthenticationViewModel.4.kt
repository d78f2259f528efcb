package com.zalrotor.app.authentication.authViewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.model.toZalrotorUser
import com.zalrotor.app.dataStore.ZalrotorDataStore
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.parseSessionFromUrl
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthenticationViewModel(
    val client: SupabaseClient,
    private val dataStore: ZalrotorDataStore,
) : ViewModel() {

    companion object {
        private const val TAG = "AuthVM"
    }

    private val _appUiState = MutableStateFlow(AppUiState())

    private val isProcessingDeepLink = atomic(false)

    private val _name = MutableStateFlow("")
    private val _email = MutableStateFlow("")
    val email: StateFlow<String> = _email.asStateFlow()
    private val _password = MutableStateFlow("")

    fun verifyEmailWithTokenHash(tokenHash: String) {
        viewModelScope.launch {
            _appUiState.update { it.copy(overlay = AppOverlay.VerifyingLink) }
            try {
                val auth = client.auth
                auth.verifyEmailOtp(OtpType.Email.SIGNUP, tokenHash)
                // updateSession = true refreshes the stored session so it reflects the newly
                // confirmed email.
                val userInfo = auth.retrieveUserForCurrentSession(updateSession = true)
                // A null user is treated as a failure and routed to the error overlay.
                val verifiedUser = userInfo.toZalrotorUser()
                    ?: throw IllegalStateException("User verification succeeded but could not retrieve updated user.")
                setAuthenticatedUserWithNavigation(verifiedUser)
                // Pending-verification flags are cleared only after the verified user is set, so a
                // failed attempt leaves them in place.
                dataStore.clearPendingVerificationEmail()
                dataStore.clearUserEnteredAppWithUnverifiedEmail()
                _appUiState.update { it.copy(overlay = null) }
            } catch (e: Exception) {
                handleOverlayError("Invalid or expired verification link.", e)
            } finally {
                // Reset in finally so the flag clears whether verification succeeds or throws;
                // otherwise later deep links could stay blocked.
                isProcessingDeepLink.value = false
            }
        }
    }

    fun processOAuthCallback(url: String) {
        viewModelScope.launch {
            _appUiState.update { it.copy(overlay = AppOverlay.VerifyingLink) }
            try {
                val session = client.auth.parseSessionFromUrl(url)
                // autoRefresh keeps the imported session renewed automatically.
                client.auth.importSession(session, autoRefresh = true)
                _appUiState.update { it.copy(overlay = null) }
            } catch (e: Exception) {
                handleOverlayError("Failed to complete login.", e)
            } finally {
                // Cleared on both success and failure, as in the email verification path.
                isProcessingDeepLink.value = false
            }
        }
    }

    fun userChoseToEnterAppWithUnverifiedEmail() {
        viewModelScope.launch {
            // The flag is persisted before reading the saved user; with no saved user the app
            // falls back to Unauthenticated.
            dataStore.saveUserEnteredAppWithUnverifiedEmail(true)
            when (val user = dataStore.savedUserFlow.first()) {
                null -> handleAuthenticationStateChange(
                    AuthStatus.Unauthenticated,
                )

                else -> handleAuthenticationStateChange(
                    AuthStatus.Authenticated(user),
                )
            }
        }
    }

    private fun handleOverlayError(message: String, e: Exception) {
        Log.e(TAG, message, e)
        _appUiState.update {
            it.copy(
                overlay = AppOverlay.Error(message) {
                    _appUiState.update { s ->
                        s.copy(
                            authStatus = AuthStatus.Unauthenticated,
                            overlay = null
                        )
                    }
                }
            )
        }
    }


    fun onNameChange(newName: String) {
        _name.value = newName
        // Any edit clears a stale inline error.
        clearInlineError()
    }

    fun onEmailChange(newEmail: String) {
        _email.value = newEmail
        clearInlineError()
    }

    fun onPasswordChange(newPassword: String) {
        _password.value = newPassword
        clearInlineError()
    }

}
