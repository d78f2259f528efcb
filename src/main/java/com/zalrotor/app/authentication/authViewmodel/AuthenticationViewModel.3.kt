package com.zalrotor.app.authentication.authViewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.model.toZalrotorUser
import com.zalrotor.app.dataStore.ZalrotorDataStore
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.OtpType
import kotlinx.atomicfu.AtomicBoolean
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// This file shows part of the class AuthenticationViewModel. This part holds the coroutine
// launches that verify links from deep links and emails and then update the signed-in state.
// Members declared in other parts and used here:
//   fun showLoading(message: String)
//   fun hideOverlay()
//   private fun handleOverlayError(message: String, e: Exception)
//   suspend fun handleAuthenticationStateChange(newAuthStatus: AuthStatus, shouldTriggerNavigation: Boolean)
//   fun handleNewAuthenticatedSession(session: UserSession)
//   suspend fun setAuthenticatedUserWithNavigation(user: ZalrotorUser)
class AuthenticationViewModel(
    val client: SupabaseClient, private val dataStore: ZalrotorDataStore,
) : ViewModel() {

    private val _appUiState = MutableStateFlow(AppUiState())
    private val isProcessingDeepLink: AtomicBoolean = atomic(false)

    fun exchangeCodeForSession(code: String) {
        viewModelScope.launch {
            showLoading("Verifying link...")
            try {
                // Saving the session lets later calls, including the password update, run as this
                // user.
                val session = client.auth.exchangeCodeForSession(code, saveSession = true)
                handleNewAuthenticatedSession(session)
                handleAuthenticationStateChange(
                    newAuthStatus = AuthStatus.AwaitingPasswordUpdate, shouldTriggerNavigation = true
                )
                hideOverlay()
            } catch (e: Exception) {
                // The loading overlay is hidden before the error is reported.
                hideOverlay()
                handleOverlayError("Link expired or invalid. Please try requesting a new one.", e)
            }
        }
    }

    fun verifyPasswordResetTokenHash(tokenHash: String) {
        viewModelScope.launch {
            showLoading("Verifying link...")
            try {
                client.auth.verifyEmailOtp(
                    type = OtpType.Email.RECOVERY,
                    tokenHash = tokenHash
                )
                // Refreshes the stored session's user after the recovery token is accepted. The
                // returned user is not used here.
                val retrievedUser = client.auth.retrieveUserForCurrentSession(updateSession = true)
                handleAuthenticationStateChange(
                    newAuthStatus = AuthStatus.AwaitingPasswordUpdate, shouldTriggerNavigation = true
                )
                hideOverlay()
            } catch (e: Exception) {
                hideOverlay()
                handleOverlayError("Link expired. Please request a new one.", e)
            }
        }
    }

    fun verifyEmailWithToken(token: String) {
        viewModelScope.launch {
            _appUiState.update { it.copy(overlay = AppOverlay.VerifyingLink) }
            try {
                // Takes only the current stored value. A missing email throws here and ends in the
                // same error overlay as a rejected token.
                val emailForVerification = dataStore.getPendingVerificationEmail().first()
                    ?: throw IllegalStateException("Cannot verify, email unknown.")

                client.auth.verifyEmailOtp(
                    type = OtpType.Email.SIGNUP,
                    email = emailForVerification,
                    token = token // The OTP from the link is just the token
                )

                val refreshedSession =
                    client.auth.retrieveUserForCurrentSession(updateSession = true)
                // A null mapping counts as failure even though the server accepted the token.
                val zalrotorUser = refreshedSession.toZalrotorUser()
                    ?: throw IllegalStateException("User verification succeeded but could not retrieve updated user.")

                setAuthenticatedUserWithNavigation(zalrotorUser)
                // The pending email is cleared only after the user is set, so a failed attempt
                // keeps it for a retry.
                dataStore.clearPendingVerificationEmail()
                dataStore.clearUserEnteredAppWithUnverifiedEmail()
                _appUiState.update { it.copy(overlay = null) }
            } catch (e: Exception) {
                handleOverlayError("Invalid or expired verification link.", e)
            } finally {
                // Runs on success and failure alike, so a failed verification never leaves later
                // deep links blocked.
                isProcessingDeepLink.value = false
            }
        }
    }
}
