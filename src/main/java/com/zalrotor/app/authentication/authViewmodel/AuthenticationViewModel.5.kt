package com.zalrotor.app.authentication.authViewmodel

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.presentation.PhoneNumberValidator
import com.zalrotor.app.authentication.presentation.PhoneValidationResult
import com.zalrotor.app.navigation.ZalrotorRoute
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.exception.AuthRestException
import io.github.jan.supabase.auth.exception.AuthWeakPasswordException
import io.github.jan.supabase.auth.user.UserSession
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.io.IOException
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AuthenticationViewModel(
    private val getSupabaseClient: () -> SupabaseClient,
    private val sharedPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Calls getSupabaseClient on every access, so each use of client re-invokes the supplier.
     */
    val client: SupabaseClient get() = getSupabaseClient()

    private val _appUiState = MutableStateFlow(AppUiState())
    val appUiState = _appUiState.asStateFlow()

    private val _authOperationState = MutableStateFlow<AuthOperationState>(AuthOperationState.Idle)
    val authOperationState = _authOperationState.asStateFlow()

    private val authStateMutex = Mutex()
    private val isInitialized = atomic(false)
    private val isProcessingDeepLink = atomic(false)
    private val hasValidLocalSession = atomic(false)

    private val _name = MutableStateFlow("")
    val name = _name.asStateFlow()
    private val _phone = MutableStateFlow("")
    val phone = _phone.asStateFlow()
    private val _email = MutableStateFlow("")
    val email = _email.asStateFlow()
    private val _password = MutableStateFlow("")
    val password = _password.asStateFlow()

    private val _phoneValidationError = MutableStateFlow<String?>(null)
    val phoneValidationError = _phoneValidationError.asStateFlow()

    // -- INPUT HANDLERS --
    fun onNameChange(newName: String) {
        _name.value = newName
        clearInlineError()
    }

    // ⭐️ VALIDATION LOGIC IS HERE
    fun onPhoneChange(newPhone: String) {
        _phone.value = newPhone

        // Validate whenever phone changes
        val result = PhoneNumberValidator.validateKenyanNumber(newPhone)
        // An empty or blank field shows no error even if the validator reports it invalid.
        _phoneValidationError.value =
            if (newPhone.isNotBlank() && result is PhoneValidationResult.Invalid) {
                result.errorMessage
            } else null

        clearInlineError()
    }

    fun onEmailChange(newEmail: String) {
        _email.value = newEmail
        clearInlineError()
    }

    fun onPasswordChange(newPass: String) {
        _password.value = newPass
        clearInlineError()
    }

    private fun clearInlineError() {
        // Only an Error state is reset; any other operation state is left as it is.
        if (_authOperationState.value is AuthOperationState.Error) {
            _authOperationState.value = AuthOperationState.Idle
        }
    }

    private fun clearAuthForm() {
        _name.value = ""
        _phone.value = ""
        _email.value = ""
        _password.value = ""
    }


    private fun handleAuthException(e: Exception): String {
        Log.e("AuthVM-Exception", "Handling auth exception:", e)

        // HttpRequestTimeoutException is checked before IOException so a timeout keeps its own
        // message.
        return when (e) {
            is AuthWeakPasswordException -> "Password is too weak."

            is AuthRestException -> {
                // invalid_grant and invalid_credentials share one message; unknown codes fall back
                // to the exception message.
                when (e.error) {
                    "invalid_grant" -> "Invalid email or password."
                    "invalid_credentials" -> "Invalid email or password."
                    "user_already_exists" -> "Account already exists."
                    "email_not_confirmed" -> "Email not verified."
                    else -> "Authentication error: ${e.message}"
                }
            }

            is HttpRequestTimeoutException -> "Connection timed out."
            is IOException -> "Network error."
            else -> "Unexpected error."
        }
    }

    // =================================================================
    //  THIRD-PARTY AUTHENTICATION
    // =================================================================

    /**
     * Signs in using a Google ID token and the raw nonce used to generate it.
     */
    fun signInWithGoogleIdToken(idToken: String?, rawNonce: String) {
        // Runs in viewModelScope, so the sign-in is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            performGoogleSignIn(idToken, rawNonce)
        }
    }

    // =================================================================
    //  SESSION MANAGEMENT
    // =================================================================//

    private fun initializeAndObserveSession() {
        // Only the first caller flips the flag from false to true; every later call returns here,
        // so the session is never collected twice.
        if (!this.isInitialized.compareAndSet(false, true)) {
            Log.w("SessionInit", "Already initialized. Skipping.")
            return
        }
        viewModelScope.launch {
            Log.d("SessionInit", "A. ViewModel Initializing from DataStore.")
            // While a deep link is being handled, the stored session is not restored, but the
            // status collection below still starts.
            if (isProcessingDeepLink.value) {
                // Skip local init, but still observe the session status below.
                Log.d("SessionInit", "Deep link active, skipping init.")
            } else {
                try {
                    // Local restore gets 5 seconds; a timeout or any other failure lands in the
                    // catch and leaves the user Unauthenticated.
                    withTimeout(5000L) { initializeSessionLocally(client) }
                } catch (e: Exception) {
                    Log.e("SessionInit", "Init Error", e)
                    handleAuthenticationStateChange(AuthStatus.Unauthenticated)
                }
            }
            Log.d("SessionInit", "B. Starting to collect sessionStatus from Supabase.")
            // This collect suspends for as long as viewModelScope lives, handling every status
            // emission in order.
            client.auth.sessionStatus.collect { status ->
                handleSessionStatus(status, client)
            }
        }
    }

    /**
     * All auth state changes go through this mutex so concurrent callers apply one at a time. The
     * lock is not reentrant, so calling this again from inside it would suspend forever.
     */
    private suspend fun handleAuthenticationStateChange(
        newAuthStatus: AuthStatus, // 0. Get the new auth status to handle the event with
        shouldTriggerNavigation: Boolean = true // <-- Default to true
        // 1. If the current AuthStatus is the same as the newAuthStatus passed to trigger this,
        //    AND the newAuthStatus is not RequiresAdditionalInfo (needs dialog handling),
        //    return early to avoid redundant processing.
    ) = authStateMutex.withLock {
        // A repeated status is skipped only when no overlay is showing and the status is not
        // RequiresAdditionalInfo, so that status always reapplies and navigates again.
        if (_appUiState.value.authStatus == newAuthStatus &&
            newAuthStatus !is AuthStatus.RequiresAdditionalInfo &&
            _appUiState.value.overlay == null // Check if a dialog is currently showing
        ) { return@withLock }
        Log.d(
            "AuthVM",
            "Auth state changing from ${_appUiState.value.authStatus} to $newAuthStatus"
        )

        // 3. Update the ViewModel's internal UI state with the new AuthStatus, clear any overlay,
        //    keep the third field and reset the last flag.
        _appUiState.update { it.copy(newAuthStatus, null, it.component3(), false) }
        // 5. Update the flag indicating if there's a valid local session.
        //    True if authenticated or requires additional info.
        hasValidLocalSession.value =
            newAuthStatus is AuthStatus.Authenticated || newAuthStatus is AuthStatus.RequiresAdditionalInfo
        // When false, the state and the local-session flag still change, but no navigation event
        // is emitted.
        if (shouldTriggerNavigation) {
            // 6. Determine the appropriate NavigationEvent based on the newAuthStatus.
            //    This drives top-level navigation changes.
            val navEvent = when (newAuthStatus) {
                is AuthStatus.Authenticated -> NavigationEvent.OnSuccessfulLogin
                is AuthStatus.RequiresEmailVerification -> NavigationEvent.OnEmailVerificationRequired
                is AuthStatus.RequiresAdditionalInfo -> NavigationEvent.OnProfileCompletionRequired
                is AuthStatus.AwaitingPasswordUpdate -> NavigationEvent.OnPasswordResetRequired
                is AuthStatus.Unauthenticated -> NavigationEvent.OnLogout
                is AuthStatus.PasswordResetLinkSent -> NavigationEvent.ClearStackAndNavigateTo(
                    ZalrotorRoute.ForgotPasswordConfirmationRoute(
                        newAuthStatus.email
                    )
                )
                // Initializing maps to no event, so the current screen stays put.
                AuthStatus.Initializing -> null // No navigation event for initializing
            }
            // If a valid navigation event was determined, emit it to trigger navigation.
            navEvent?.let { emitNavigationEvent(it) }
        }
    }

    private fun handleNewAuthenticatedSession(session: UserSession) {
        viewModelScope.launch {
            Log.d("HandleSession", "E. handleNewAuthenticatedSession called.")
            try {
                // The server refresh gets 10 seconds.
                withTimeout(10000L) {
                    refreshUserFromServer(client)
                }

            } catch (e: TimeoutCancellationException) {
                Log.e("HandleSession", "E2. TIMEOUT refreshing user from server.", e)
                // provide an offline fallback.
                handleOfflineSessionFallback()

            } catch (e: IOException) {
                // This catches network failures and other IO issues.
                Log.e("HandleSession", "E2. NETWORK ERROR refreshing user from server.", e)
                handleOfflineSessionFallback()

            } catch (e: Exception) {
                // Catch any other unexpected errors as a last resort.
                Log.e("HandleSession", "E2. UNEXPECTED ERROR refreshing user from server.", e)
                // Only errors other than timeout and IO end the session; those two keep the
                // offline fallback.
                handleAuthenticationStateChange(AuthStatus.Unauthenticated)
            }
        }
    }

}
