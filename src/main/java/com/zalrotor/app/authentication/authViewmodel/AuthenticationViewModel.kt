/*
 * Holds the app's authentication state and runs its account flows: email sign-in and sign-up,
 * Google and Facebook sign-in, email verification by link or code, password reset and change,
 * profile completion, sign-out and account deletion. Flows that settle the user's status pass it
 * through handleAuthenticationStateChange, which, under a mutex, writes the new AuthStatus into
 * appUiState and maps it to a NavigationEvent. Form progress and inline errors travel on
 * authOperationState, one-off messages on snackbarEvents, and loading or error overlays on
 * appUiState. At construction it restores the stored session under a timeout and then collects the
 * Supabase session status for the view model's whole life, while a second collector registers the
 * push token once the user is authenticated. signalDeepLinkStarted sets isProcessingDeepLink, and
 * the link handlers clear it in their finally blocks.
 */
package com.zalrotor.app.authentication.authViewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.services.NotificationRegistrationManager
import com.zalrotor.app.user.UserRepository
import com.zalrotor.app.authentication.UserRepositoryDefaults
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.exception.AuthRestException
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.auth.status.SessionStatus
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.zalrotor.app.authentication.model.toZalrotorUser
import com.zalrotor.app.authentication.presentation.PhoneNumberValidator
import com.zalrotor.app.authentication.presentation.PhoneValidationResult
import com.zalrotor.app.navigation.ZalrotorRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.exception.AuthWeakPasswordException
import io.github.jan.supabase.auth.parseSessionFromUrl
import io.github.jan.supabase.auth.providers.Facebook
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.functions.functions
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import javax.inject.Inject
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Supabase handles the remote auth calls, the data store holds the saved user and the verification
 * flags, userRepository registers device tokens, registrationManager supplies the pending push
 * token, and identityRepository keeps the signed-in identity that other screens read.
 */
@HiltViewModel
class AuthenticationViewModel @Inject constructor(
    val client: SupabaseClient,
    internal val dataStore: ZalrotorDataStore,
    private val userRepository: UserRepository,
    private val registrationManager: NotificationRegistrationManager,
    private val identityRepository: UserRepositoryDefaults,
) : ViewModel() {

    // --- State Flows ---
    internal val _appUiState = MutableStateFlow(AppUiState())
    /**
     * Screens read authStatus, the current overlay and the logout and deep-link flags from here.
     * Several methods write overlays directly, but status changes that should navigate go through
     * handleAuthenticationStateChange.
     */
    val appUiState: StateFlow<AppUiState> = _appUiState.asStateFlow()

    /**
     * Idle, Loading or Error(message) for the form in use. clearInlineError turns an Error back to
     * Idle on the next field edit, so an inline error lasts only until the user types.
     */
    internal val _authOperationState = MutableStateFlow<AuthOperationState>(AuthOperationState.Idle)
    val authOperationState: StateFlow<AuthOperationState> = _authOperationState.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing is collecting is lost. The single
     * extra slot lets tryEmit hand one event to a collector that is still busy with the previous
     * one.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    val navigationEvents: SharedFlow<NavigationEvent> = _navigationEvents.asSharedFlow()

    /**
     * With no buffer or replay, emit suspends until every current collector has taken the message,
     * and a message emitted while nothing is collecting is lost.
     */
    internal val _snackbarEvents = MutableSharedFlow<String>()
    val snackbarEvents: SharedFlow<String> = _snackbarEvents.asSharedFlow()
    /** Toast collectors (observeToastEvents) show the same one-off messages as the snackbar. */
    val toastEvents: SharedFlow<String> get() = snackbarEvents

    /**
     * Carries the provider URL from signInWithFacebook to whatever opens it. The URL is lost if
     * nothing is collecting when it is emitted.
     */
    private val _oAuthUrl = MutableSharedFlow<String>()
    val oAuthUrl: SharedFlow<String> = _oAuthUrl.asSharedFlow()

    /**
     * Serialises handleAuthenticationStateChange so that two concurrent status changes cannot
     * interleave their comparison, state write and navigation.
     */
    private val authStateMutex = Mutex()
    /**
     * Flipped once by compareAndSet in initializeAndObserveSession, so the session observer is
     * started at most once per instance.
     */
    private val isInitialized = atomic(false)
    /**
     * True from signalDeepLinkStarted until a link handler's finally block runs. While it is set,
     * start-up skips the local session restore.
     */
    internal val isProcessingDeepLink = atomic(false)
    /**
     * handleAuthenticationStateChange sets this true only for Authenticated or
     * RequiresAdditionalInfo, and signOut clears it before wiping stored data.
     */
    internal val hasValidLocalSession = atomic(false)
    internal val lastSessionStatus = MutableStateFlow<SessionStatus?>(null)

    /**
     * Form fields bound to the auth screens. The sign-in and sign-up flows trim email and name but
     * send the password untrimmed, and clearAuthForm empties all four.
     */
    private val _name = MutableStateFlow("")
    val name: StateFlow<String> = _name.asStateFlow()
    private val _phone = MutableStateFlow("")
    val phone: StateFlow<String> = _phone.asStateFlow()
    private val _email = MutableStateFlow("")
    val email: StateFlow<String> = _email.asStateFlow()
    private val _password = MutableStateFlow("")
    val password: StateFlow<String> = _password.asStateFlow()

    /**
     * Null while the phone field is blank or valid. Otherwise it holds the validator's message,
     * which the screen shows under the field.
     */
    private val _phoneValidationError = MutableStateFlow<String?>(null)
    val phoneValidationError: StateFlow<String?> = _phoneValidationError.asStateFlow()

    /**
     * Both calls launch collectors into viewModelScope that run until the view model is cleared.
     */
    init {
        initializeAndObserveSession()
        observeAndRegisterFcmToken()
    }

    /**
     * The branches are checked in order, so a saved user always wins over pendingEmail. A verified
     * saved user, or an unverified one who chose to enter the app, is Authenticated. An unverified
     * user who did not make that choice must verify their own saved email, even if a different
     * pendingEmail is stored. With no saved user, a pending email alone leads to verification, and
     * with neither the result is Unauthenticated.
     */
    internal fun determineInitialAuthStatus(
        savedUser: ZalrotorUser?,
        pendingEmail: String?,
        userEnteredApp: Boolean
    ): AuthStatus {
        return when {
            savedUser != null && savedUser.isEmailVerified -> {
                AuthStatus.Authenticated(savedUser)
            }
            savedUser != null && userEnteredApp -> {
                AuthStatus.Authenticated(savedUser)
            }
            savedUser != null && !userEnteredApp -> {
                AuthStatus.RequiresEmailVerification(savedUser.email)
            }
            pendingEmail != null -> {
                AuthStatus.RequiresEmailVerification(pendingEmail)
            }
            else -> {
                AuthStatus.Unauthenticated
            }
        }
    }

    /**
     * This replaces any overlay already shown, an error overlay included.
     */
    fun showLoading(message: String) {
        _appUiState.update { it.copy(overlay = AppOverlay.Loading(message)) }
    }

    fun hideOverlay() {
        _appUiState.update { it.copy(overlay = null) }
    }

    internal fun emitNavigationEvent(event: NavigationEvent) {
        // Dispatched (not immediate): an event raised while the view model is being created, such as
        // the start-up check's when the stored state is already in memory, reaches the collector that
        // the creating frame starts instead of being dropped with no collector yet.
        viewModelScope.launch(Dispatchers.Main) {
            // tryEmit never suspends. If the one buffer slot still holds an event for a slow
            // collector, this event is dropped.
            _navigationEvents.tryEmit(event)
        }
    }

    /**
     * On success this only returns the form to Idle. The method itself neither changes authStatus
     * nor navigates. A failure becomes an inline Error through handleAuthException.
     */
    fun signInWithEmail() {
        viewModelScope.launch {
            _authOperationState.value = AuthOperationState.Loading
            try {
                client.auth.signInWith(Email) {
                    this.email = _email.value.trim()
                    this.password = _password.value
                }
                _authOperationState.value = AuthOperationState.Idle
            } catch (e: Exception) {
                Log.e("AuthVM", "Sign-in failed.", e)
                // For an unconfirmed email, a separate coroutine resends the sign-up link to the
                // address as typed, while the inline error is set at once. As a result the user
                // sees "Email not verified." together with the resend result snackbar.
                if (e is AuthRestException && e.error == "email_not_confirmed") {
                    val typedEmail = _email.value.trim()
                    viewModelScope.launch {
                        try {
                            client.auth.resendEmail(OtpType.Email.SIGNUP, typedEmail)
                            _snackbarEvents.emit("Verification link sent to $typedEmail")
                        } catch (re: Exception) {
                            _snackbarEvents.emit("Error: Could not resend link.")
                        }
                    }
                }
                _authOperationState.value = AuthOperationState.Error(handleAuthException(e))
            }
        }
    }

    /**
     * Sets isLoggingOut for the whole sequence. Local state is wiped before the remote call, so a
     * failing network call still leaves the device signed out.
     */
    fun signOut() {
        viewModelScope.launch {
            _appUiState.update { it.copy(isLoggingOut = true) }
            // Waits 500 ms with isLoggingOut set before any local state is cleared.
            delay(500)

            // Resetting the welcome flag and hasValidLocalSession before clearing stored data
            // means no later step sees a valid local session mid-wipe.
            dataStore.setHasSeenWelcome(false)
            hasValidLocalSession.value = false
            dataStore.clearUserSession()
            dataStore.clearPendingVerificationEmail()
            dataStore.clearUserEnteredAppWithUnverifiedEmail()
            identityRepository.wipeIdentity()

            // A remote sign-out failure is logged and ignored; the local sign-out below still
            // runs.
            try {
                client.auth.signOut()
            } catch (e: Exception) {
                Log.e("AuthVM", "Supabase sign-out failed.", e)
            }

            // Navigation is forced, so this emits OnLogout even if the status was already
            // Unauthenticated but an overlay was showing.
            handleAuthenticationStateChange(AuthStatus.Unauthenticated, true)
            _appUiState.update { it.copy(isLoggingOut = false) }
        }
    }


    companion object {
        private const val TAG = "AuthVM"
    }

    /**
     * Only builds the provider URL and hands it to the oAuthUrl collector. The session arrives
     * later through processOAuthCallback when the redirect comes back into the app.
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
            // The status is read once, when the coroutine starts. With
            // RequiresEmailVerification(email) or Authenticated(user), the link goes to that
            // address. With Unauthenticated, Initializing or any other status, only the not-found
            // snackbar is shown.
            val currentAuthStatus = _appUiState.value.authStatus

            val emailToResendTo = when (currentAuthStatus) {
                // Case 1: User has just signed up but not fully authenticated yet.
                is AuthStatus.RequiresEmailVerification -> currentAuthStatus.email
                // Case 2: User is already in the app but re-requested to resend for some reason.
                is AuthStatus.Authenticated -> currentAuthStatus.user.email
                // In any other state, we can't know who to send the email to.
                else -> null
            }

            if (emailToResendTo == null) {
                _snackbarEvents.emit("Cannot resend link: User email not found.")
                return@launch
            }

            try {
                client.auth.resendEmail(OtpType.Email.SIGNUP, emailToResendTo)
                // On success, now we emit the confirmation snackbar
                _snackbarEvents.emit("Verification link sent to $emailToResendTo")

            } catch (e: Exception) {
                // On failure, emit an error snackbar.
                _snackbarEvents.emit("Error: Could not resend link.")
            }
        }
    }

    /**
     * The trimmed email is captured before clearAuthForm empties the field, so the confirmation
     * route carries the address the link was sent to.
     */
    fun resetPasswordForEmail() {
        viewModelScope.launch {
            _authOperationState.value = AuthOperationState.Loading
            try {
                val emailToReset = _email.value.trim()
                client.auth.resetPasswordForEmail(
                    email = emailToReset,
                    redirectUrl = "ngumiapp://reset-password"
                )
                // PasswordResetLinkSent maps to ClearStackAndNavigateTo the forgot-password
                // confirmation route for that email.
                handleAuthenticationStateChange(
                    newAuthStatus = AuthStatus.PasswordResetLinkSent(emailToReset),
                    shouldTriggerNavigation = true
                )
                clearAuthForm()
                _authOperationState.value = AuthOperationState.Idle
            } catch (e: Exception) {
                Log.e("AuthVM", "Error resetting password", e)
                _authOperationState.value = AuthOperationState.Error(handleAuthException(e))
            }
        }
    }

    /**
     * Works on the current session, which the reset-link handlers establish with status
     * AwaitingPasswordUpdate. The returned user is then re-classified by
     * setAuthenticatedUserWithNavigation before the form is cleared.
     */
    fun updateUserPassword() {
        viewModelScope.launch {
            _authOperationState.value = AuthOperationState.Loading
            try {
                val supabaseUser =
                    client.auth.updateUser {
                        this.password = _password.value
                    }
                // A null mapped user throws IllegalStateException, which handleAuthException
                // reports as "Unexpected error.".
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

    /**
     * Signing in again with the current password proves the user knows it before the change. A
     * wrong current password fails that step with invalid_credentials, shown as "Invalid email or
     * password.", and updateUser never runs.
     */
    fun changePasswordAuthenticated(currentPassword: String, newPassword: String) {
        viewModelScope.launch {
            _authOperationState.value = AuthOperationState.Loading
            try {
                val currentEmail = client.auth.currentUserOrNull()?.email
                    ?: throw IllegalStateException("No signed-in user.")
                client.auth.signInWith(Email) {
                    email = currentEmail
                    password = currentPassword
                }
                client.auth.updateUser {
                    password = newPassword
                }
                _authOperationState.value = AuthOperationState.Idle
                _snackbarEvents.emit("Password updated.")
            } catch (e: Exception) {
                _authOperationState.value = AuthOperationState.Error(handleAuthException(e))
            }
        }
    }

    /**
     * Deletes the account with the code mailed for it (the delete-account function), then signs
     * out. A wrong or expired code comes back as the failure, with the function's message.
     */
    suspend fun deleteAccount(otpCode: String): Result<Unit> = try {
        client.functions.invoke("delete-account", buildJsonObject { put("otpCode", otpCode) })
        // signOut only launches its own coroutine, so success is returned while the local sign-out
        // is still running.
        signOut()
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Called before any link handler so that start-up, if it has not yet run, skips the local
     * restore. It also shows the loading overlay, which stays up until a handler replaces or
     * clears it.
     */
    fun signalDeepLinkStarted() {
        isProcessingDeepLink.value = true
        _appUiState.update {
            it.copy(
                overlay = AppOverlay.Loading("Verifying link..."),
                isDeepLinkProcessing = true
            )
        }
    }


    /**
     * Turns the code carried by a reset link into a stored session. On success the status becomes
     * AwaitingPasswordUpdate and OnPasswordResetRequired is emitted. On failure an error overlay
     * whose dismissal returns to Unauthenticated replaces the loading one.
     */
    fun exchangeCodeForSession(code: String) {
        viewModelScope.launch {
            showLoading("Verifying link...")
            try {
                client.auth.exchangeCodeForSession(code, saveSession = true)
                // As the token_hash link: the stored session's user, and no sign-in navigation (a new session's
                // handling would open Home before the new password is set).
                client.auth.retrieveUserForCurrentSession(updateSession = true)
                handleAuthenticationStateChange(
                    newAuthStatus = AuthStatus.AwaitingPasswordUpdate, shouldTriggerNavigation = true
                )
                hideOverlay()
            } catch (e: Exception) {
                hideOverlay()
                handleOverlayError("Link expired or invalid. Please try requesting a new one.", e)
            } finally {
                // As in the other link handlers: later session changes (a sign-in) are handled again.
                isProcessingDeepLink.value = false
            }
        }
    }

    /**
     * Same outcome as exchangeCodeForSession, but verifying a recovery token hash. A failure shows
     * an error overlay instead of navigating.
     */
    fun verifyPasswordResetTokenHash(tokenHash: String) {
        viewModelScope.launch {
            showLoading("Verifying link...")
            try {
                client.auth.verifyEmailOtp(
                    type = OtpType.Email.RECOVERY,
                    tokenHash = tokenHash
                )
                val retrievedUser = client.auth.retrieveUserForCurrentSession(updateSession = true)
                handleAuthenticationStateChange(
                    newAuthStatus = AuthStatus.AwaitingPasswordUpdate, shouldTriggerNavigation = true
                )
                hideOverlay()
            } catch (e: Exception) {
                hideOverlay()
                handleOverlayError("Link expired. Please request a new one.", e)
            } finally {
                isProcessingDeepLink.value = false
            }
        }
    }

    /**
     * Verifies a sign-up OTP from a link. The user is re-read from the server, so isEmailVerified
     * reflects the confirmation before setAuthenticatedUserWithNavigation picks the next status.
     */
    fun verifyEmailWithToken(token: String, explicitEmail: String? = null) {
        viewModelScope.launch {
            _appUiState.update { it.copy(overlay = AppOverlay.VerifyingLink) }
            try {
                // explicitEmail wins over the email stored at sign-up. If both are null, the
                // IllegalStateException ends in the error overlay.
                val emailForVerification = explicitEmail ?: dataStore.pendingVerificationEmail.first()
                    ?: throw IllegalStateException("Cannot verify, email unknown.")

                client.auth.verifyEmailOtp(
                    type = OtpType.Email.SIGNUP,
                    email = emailForVerification,
                    token = token // The OTP from the link is just the token
                )

                val refreshedSession =
                    client.auth.retrieveUserForCurrentSession(updateSession = true)
                val zalrotorUser = refreshedSession.toZalrotorUser()
                    ?: throw IllegalStateException("User verification succeeded but could not retrieve updated user.")

                // The status is set before the verification flags are cleared, so a failure in
                // clearing still leaves the user on the verified path.
                setAuthenticatedUserWithNavigation(zalrotorUser)
                dataStore.clearPendingVerificationEmail()
                dataStore.clearUserEnteredAppWithUnverifiedEmail()
                _appUiState.update { it.copy(overlay = null) }
            } catch (e: Exception) {
                handleOverlayError("Invalid or expired verification link.", e)
            } finally {
                isProcessingDeepLink.value = false
            }
        }
    }

    /**
     * Same as verifyEmailWithToken, but the token hash identifies the user, so no email is needed.
     */
    fun verifyEmailWithTokenHash(tokenHash: String) {
        viewModelScope.launch {
            _appUiState.update { it.copy(overlay = AppOverlay.VerifyingLink) }
            try {
                val auth = client.auth
                auth.verifyEmailOtp(OtpType.Email.SIGNUP, tokenHash)
                val userInfo = auth.retrieveUserForCurrentSession(updateSession = true)
                val verifiedUser = userInfo.toZalrotorUser()
                    ?: throw IllegalStateException("User verification succeeded but could not retrieve updated user.")
                setAuthenticatedUserWithNavigation(verifiedUser)
                dataStore.clearPendingVerificationEmail()
                dataStore.clearUserEnteredAppWithUnverifiedEmail()
                _appUiState.update { it.copy(overlay = null) }
            } catch (e: Exception) {
                handleOverlayError("Invalid or expired verification link.", e)
            } finally {
                isProcessingDeepLink.value = false
            }
        }
    }

    /**
     * Imports the session from the redirect URL with auto-refresh on. This method does not change
     * authStatus itself; the new session is reported on client.auth.sessionStatus, which
     * initializeAndObserveSession collects.
     */
    fun processOAuthCallback(url: String) {
        viewModelScope.launch {
            _appUiState.update { it.copy(overlay = AppOverlay.VerifyingLink) }
            try {
                val session = client.auth.parseSessionFromUrl(url)
                client.auth.importSession(session, autoRefresh = true)
                _appUiState.update { it.copy(overlay = null) }
            } catch (e: Exception) {
                handleOverlayError("Failed to complete login.", e)
            } finally {
                isProcessingDeepLink.value = false
            }
        }
    }

    /**
     * Saves the choice first, so determineInitialAuthStatus treats an unverified saved user as
     * Authenticated on later starts. With no saved user, the flag is still stored but the status
     * becomes Unauthenticated.
     */
    fun userChoseToEnterAppWithUnverifiedEmail() {
        viewModelScope.launch {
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

    /**
     * The error overlay's dismiss action writes Unauthenticated straight into appUiState. It
     * bypasses handleAuthenticationStateChange, so dismissing emits no navigation event and leaves
     * hasValidLocalSession unchanged.
     */
    internal fun handleOverlayError(message: String, e: Exception) {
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


    /**
     * Each field setter also clears a standing inline error, so the message disappears as soon as
     * the user edits the form.
     */
    fun onNameChange(newName: String) {
        _name.value = newName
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


    // ⭐️ VALIDATION LOGIC IS HERE
    fun onPhoneChange(newPhone: String) {
        _phone.value = newPhone

        // Validate whenever phone changes
        val result = PhoneNumberValidator.validateKenyanNumber(newPhone)
        // A blank field shows no error even though the validator may reject it. The missing number
        // is caught on submit by signUpWithEmail or updateUserProfile.
        _phoneValidationError.value =
            if (newPhone.isNotBlank() && result is PhoneValidationResult.Invalid) {
                result.errorMessage
            } else null

        clearInlineError()
    }


    /**
     * Only Error is reset. A Loading state from a request in flight is left alone.
     */
    private fun clearInlineError() {
        if (_authOperationState.value is AuthOperationState.Error) {
            _authOperationState.value = AuthOperationState.Idle
        }
    }

    /**
     * Leaves phoneValidationError as it is.
     */
    internal fun clearAuthForm() {
        _name.value = ""
        _phone.value = ""
        _email.value = ""
        _password.value = ""
    }


    /**
     * AuthWeakPasswordException is tested before AuthRestException so it gets its own message. For
     * example, an AuthRestException with error "invalid_grant" yields "Invalid email or
     * password.", an unknown code yields "Authentication error: " plus its message, and an
     * IllegalStateException yields "Unexpected error.".
     */
    internal fun handleAuthException(e: Exception): String {
        Log.e("AuthVM-Exception", "Handling auth exception:", e)

        return when (e) {
            is AuthWeakPasswordException -> "Password is too weak."

            is AuthRestException -> {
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
        // Passes the token and nonce unchanged, a null token included.
        viewModelScope.launch {
            performGoogleSignIn(idToken, rawNonce)
        }
    }

    // =================================================================
    //  SESSION MANAGEMENT
    // =================================================================//

    private fun initializeAndObserveSession() {
        // A second call returns at once, so only one sessionStatus collector ever exists for this
        // instance.
        if (!this.isInitialized.compareAndSet(false, true)) {
            Log.w("SessionInit", "Already initialized. Skipping.")
            return
        }
        viewModelScope.launch {
            Log.d("SessionInit", "A. ViewModel Initializing from DataStore.")
            // The flag is read when the coroutine runs. A link handler that signalled before this
            // point makes start-up skip the local restore and leave the status to the link flow
            // and the session collector.
            if (isProcessingDeepLink.value) {
                // Skip local init, but still observe the session status below.
                Log.d("SessionInit", "Deep link active, skipping init.")
            } else {
                try {
                    // If the local restore runs past 5 seconds, the resulting
                    // TimeoutCancellationException falls into the generic catch, and the user ends
                    // Unauthenticated with OnLogout navigation.
                    withTimeout(5000L) { initializeSessionLocally(client) }
                } catch (e: Exception) {
                    Log.e("SessionInit", "Init Error", e)
                    handleAuthenticationStateChange(AuthStatus.Unauthenticated)
                }
            }
            Log.d("SessionInit", "B. Starting to collect sessionStatus from Supabase.")
            // collect only ends when viewModelScope is cancelled, so no code after it in this
            // coroutine would run.
            client.auth.sessionStatus.collect { status ->
                handleSessionStatus(status, client)
            }
        }
    }

    /**
     * Returns early when the status is unchanged, no overlay is showing and the status is not
     * RequiresAdditionalInfo. Otherwise it stores the status, clears the overlay and
     * isDeepLinkProcessing, updates hasValidLocalSession and, if asked, emits the mapped
     * navigation event.
     */
    internal suspend fun handleAuthenticationStateChange(
        newAuthStatus: AuthStatus, // 0. Get the new auth status to handle the event with
        shouldTriggerNavigation: Boolean = true // <-- Default to true
        // 1. If the current AuthStatus is the same as the newAuthStatus passed to trigger this,
        //    AND the newAuthStatus is not RequiresAdditionalInfo (needs dialog handling),
        //    return early to avoid redundant processing.
    ) = authStateMutex.withLock {
        // For example, a second Authenticated(user) equal to the current one with no overlay is
        // ignored. The same status while an error overlay shows still runs, which clears the
        // overlay and navigates again. RequiresAdditionalInfo always runs, so its profile prompt
        // can reappear.
        if (_appUiState.value.authStatus == newAuthStatus &&
            newAuthStatus !is AuthStatus.RequiresAdditionalInfo &&
            _appUiState.value.overlay == null // Check if a dialog is currently showing
        ) { return@withLock }
        Log.d(
            "AuthVM",
            "Auth state changing from ${_appUiState.value.authStatus} to $newAuthStatus"
        )

        // 3. Update the ViewModel's internal UI state with the new AuthStatus, clear any overlay,
        //    keep isLoggingOut and reset isDeepLinkProcessing.
        _appUiState.update { it.copy(newAuthStatus, null, it.isLoggingOut, false) }
        // 5. Update the flag indicating if there's a valid local session.
        //    True if authenticated or requires additional info.
        hasValidLocalSession.value =
            newAuthStatus is AuthStatus.Authenticated || newAuthStatus is AuthStatus.RequiresAdditionalInfo
        // Callers pass false when they navigate themselves; continueAsGuest, for example, goes to
        // Home instead of the OnLogout mapping.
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
                // Initializing maps to null, so no event is emitted for it.
                AuthStatus.Initializing -> null // No navigation event for initializing
            }
            // If a valid navigation event was determined, emit it to trigger navigation.
            navEvent?.let { emitNavigationEvent(it) }
        }
    }

    /**
     * Refreshes the user from the server within 10 seconds. A timeout or network failure falls
     * back to the cached user, and any other error signs the user out locally.
     */
    internal fun handleNewAuthenticatedSession(session: UserSession) {
        viewModelScope.launch {
            Log.d("HandleSession", "E. handleNewAuthenticatedSession called.")
            try {
                // TimeoutCancellationException is caught in the first branch, before the generic
                // one, so a slow server leads to the offline path rather than to Unauthenticated.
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
                // Runs with navigation, so the user is sent through OnLogout.
                handleAuthenticationStateChange(AuthStatus.Unauthenticated)
            }
        }
    }


    /**
     * Reads the cached user within 2 seconds. With a user, status is re-derived from it and an
     * offline snackbar follows. With no user, a timeout or a read error, the status becomes
     * Unauthenticated.
     */
    internal suspend fun handleOfflineSessionFallback() {
        Log.w("HandleSession", "E2a. Network error during refresh. Checking local session...")

        try {
            val cachedUser = withTimeout(2000L) {
                dataStore.savedUserFlow.first()
            }

            if (cachedUser != null) {
                Log.i("HandleSession", "E2b. Using cached local user. Staying logged in offline.")
                setAuthenticatedUserWithNavigation(cachedUser)
                _snackbarEvents.emit("You're offline. Using cached data.")
            } else {
                Log.e("HandleSession", "E2c. No cached user found. Logging out.")
                handleAuthenticationStateChange(AuthStatus.Unauthenticated, true)
            }
        } catch (e: Exception) {
            Log.e("HandleSession", "E2d. Failed to retrieve local user.", e)
            handleAuthenticationStateChange(AuthStatus.Unauthenticated, true)
        }
    }


    /**
     * Updates user profile with phone validation.
     * - Phone number must be validated before sending to backend
     * - Uses the formatted number for consistency
     */
    fun updateUserProfile(name: String, phone: String) {
        viewModelScope.launch {

            _authOperationState.value = AuthOperationState.Loading

            // 1. Validate/format phone number
            val validation = PhoneNumberValidator.validateKenyanNumber(phone)
            // The number is validated before anything is sent. An Invalid result shows its own
            // message, and any other non-Valid result gets the generic one. Only formattedNumber
            // is passed on.
            if (validation !is PhoneValidationResult.Valid) {
                _authOperationState.value = AuthOperationState.Error(
                    (validation as? PhoneValidationResult.Invalid)?.errorMessage
                        ?: "Please enter a valid phone number."
                )
                return@launch
            }

            // 2. Update user profile data
            val result = updateUserProfileData(
                name = name,
                phone = validation.formattedNumber,
                county = "",
                area = "",
                bio = ""
            )

            // County, area and bio are sent as empty strings from this path, so any previous
            // values are replaced.
            if (result.isSuccess) {
                _authOperationState.value = AuthOperationState.Idle
            } else {
                _authOperationState.value = AuthOperationState.Error(
                    result.exceptionOrNull()?.message ?: "Could not save profile."
                )
            }
        }
    }




    // Retries on timeouts and network errors with a growing delay; any other error fails at once.
    suspend fun updateUserProfileData(
        name: String,
        phone: String,
        county: String,
        area: String,
        bio: String,
        maxRetries: Int = 3
    ): Result<Unit> {
        // Holds the last timeout or network error for the final failure. With maxRetries = 3 and
        // three timeouts, the attempts wait 1 s and then 2 s between them (3 s in all) and fail
        // with the third timeout. With maxRetries = 0, nothing runs and a generic exception is
        // returned.
        var lastException: Exception? = null

        // repeat's lambda is inlined, so the returns inside it leave updateUserProfileData itself,
        // ending the loop on success or on a non-retryable error.
        repeat(maxRetries) { attempt ->
            try {
                // Update user metadata in Supabase
                val updatedUser = client.auth.updateUser {
                    data = buildJsonObject {
                        put("name", name.trim())
                        put("phone", phone.trim())
                        put("county", county.trim())
                        put("area", area.trim())
                        put("bio", bio.trim())
                    }
                }

                // Get the updated user and save to DataStore
                val updatedZalrotorUser = updatedUser.toZalrotorUser()
                if (updatedZalrotorUser != null) {
                    // Save to DataStore
                    dataStore.saveUser(updatedZalrotorUser)

                    // Update authenticated user state with navigation
                    setAuthenticatedUserWithNavigation(updatedZalrotorUser)

                    return Result.success(Unit)
                } else {
                    // This exception is caught by the generic branch below, so it fails at once
                    // without a retry.
                    throw IllegalStateException("Profile update succeeded but could not retrieve updated user.")
                }

            } catch (e: HttpRequestTimeoutException) {
                lastException = e
                Log.w("AuthVM-UpdateProfile", "Timeout on attempt ${attempt + 1}/$maxRetries", e)
                if (attempt < maxRetries - 1) {
                    // No wait follows the last attempt, because the loop ends there anyway.
                    delay((attempt + 1) * 1000L)
                }
            } catch (e: IOException) {
                lastException = e
                Log.w("AuthVM-UpdateProfile", "Network error on attempt ${attempt + 1}/$maxRetries", e)
                if (attempt < maxRetries - 1) {
                    delay((attempt + 1) * 1000L)
                }
            } catch (e: Exception) {
                Log.e("AuthVM-UpdateProfile", "Error updating profile metadata", e)
                return Result.failure(e)
            }
        }

        return Result.failure(lastException ?: Exception("Failed to update profile after $maxRetries attempts"))
    }

    /**
     * Use whenever we need to save an authenticated user.
     */

    internal suspend fun setAuthenticatedUserWithNavigation(user: ZalrotorUser) {
        // The stored identity (Room and data store) that other screens read as the signed-in user.
        identityRepository.updateIdentity(user = user)
        // Its status too (the markets it may search, its workspaces and plan), which the screens read from there.
        viewModelScope.launch { identityRepository.refreshStatus() }

        // The checks run in order. An unverified email wins over a missing phone, so an unverified
        // user without a phone still goes to email verification first. A verified user with an
        // empty phone goes to profile completion, and only a verified user with a phone becomes
        // Authenticated.
        val authStatus = when {
            !user.isEmailVerified -> AuthStatus.RequiresEmailVerification(
                email = user.email
            )
            user.phone.isEmpty() -> AuthStatus.RequiresAdditionalInfo(user)
            else -> AuthStatus.Authenticated(user)
        }

        handleAuthenticationStateChange(newAuthStatus = authStatus, shouldTriggerNavigation = true)
    }



    // --- Auth Actions ---
    fun signUpWithEmail() {
        // Unlike the other actions, validation runs before Loading is set. A bad phone number
        // therefore shows its error without a loading state, and nothing is sent.
        viewModelScope.launch {
            val validationResult = PhoneNumberValidator.validateKenyanNumber(_phone.value)
            if (validationResult !is PhoneValidationResult.Valid) {
                val errorMessage = (validationResult as? PhoneValidationResult.Invalid)?.errorMessage ?: "Please enter a valid phone number."
                _authOperationState.value = AuthOperationState.Error(errorMessage)
                return@launch
            }
            _authOperationState.value = AuthOperationState.Loading
            val name = _name.value.trim()
            val formattedPhone = validationResult.formattedNumber
            val email = _email.value.trim()
            try {
                val signUpResponse = client.auth.signUpWith(Email) {
                    this.email = email
                    this.password = _password.value
                    this.data = buildJsonObject {
                        put("name", name)
                        put("phone", formattedPhone)
                        put("county", "")
                        put("area", "")
                        put("bio", "")
                    }
                }
                // A null response or a user that cannot be mapped throws, ending in "Unexpected
                // error." with the form left as typed.
                val authenticatedUser = signUpResponse?.toZalrotorUser()
                    ?: throw IllegalStateException("Supabase signup succeeded but returned no user object.")
                dataStore.saveUser(authenticatedUser)
                // The pending email is what verifyEmailWithToken falls back to, and what
                // determineInitialAuthStatus uses when no saved user is found.
                dataStore.savePendingVerificationEmail(email)
                clearAuthForm()
                _authOperationState.value = AuthOperationState.Idle
                // The form is cleared and the state returned to Idle before navigating to
                // verification.
                handleAuthenticationStateChange(newAuthStatus = AuthStatus.RequiresEmailVerification(email), shouldTriggerNavigation = true)
            } catch (e: Exception) {
                Log.e("AuthVM", "Signup failed", e)
                _authOperationState.value = AuthOperationState.Error(handleAuthException(e))
            }
        }
    }

    /* ------------------------------------
    * Devices Issues
     */

    // Registers the FCM token once the user is signed in and a token is available.
    private fun observeAndRegisterFcmToken() {

        // combine emits whenever either input changes. Because mapping appUiState is not
        // de-duplicated, any UI state update while authenticated re-emits, and a token still
        // pending is registered again.
        viewModelScope.launch{

            appUiState
                .map { it.authStatus is AuthStatus.Authenticated }
                .combine(registrationManager.fcmTokenFlow) { isAuthenticated, token ->
                    isAuthenticated to token
                }
                .collect { (isAuthenticated, token) ->
                    if (isAuthenticated && token != null) {
                        // Only an authenticated user with a non-null token triggers registration.
                        // Guests, users still verifying and users completing their profile do not.
                        registerDeviceToken(token)
                    }
                }

        }
    }


    /**
     * On success the token is set to null, which makes the collector above see no token, so later
     * state updates do not re-register it. On failure the token stays, so the next emission tries
     * again.
     */
    internal fun registerDeviceToken(token: String) {
        viewModelScope.launch {
            val result = userRepository.registerDeviceToken(token)
            if (result.isSuccess) {
                Log.i("FCM_Register", "Token registration successful. Consuming token.")
                registrationManager.fcmTokenState.value = null
            }
            result.exceptionOrNull()?.let { e ->
                Log.e("FCM_Register", "Token registration failed.", e)
            }
        }
    }


    // --- Lifecycle ---
    override fun onCleared() {
        super.onCleared()
        Log.d("AuthVM", "ViewModel is being cleared. Cleaning up resources.")
    }

    /**
     * Clears any overlay first. A cancelled credential picker shows no snackbar; every other
     * failure shows its message.
     */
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
                // This writes appUiState directly, so no navigation event is emitted.
                _appUiState.update { it.copy(authStatus = AuthStatus.Unauthenticated) }
            }
        }

    }

    /**
     * Verifies a code the user typed, with the email from the screen. If the user cannot be
     * mapped, no status change happens, but the verification flags and the overlay are cleared all
     * the same.
     */
    fun verifyManualCode(token: String, email: String) {
        viewModelScope.launch {
            _appUiState.update {
                it.copy(overlay = AppOverlay.VerifyingLink)
            }
            try {
                // For Signup flows OtpType MUST be "signup"
                client.auth.verifyEmailOtp(
                    type = OtpType.Email.SIGNUP,
                    email = email,
                    token = token
                )

                val user = client.auth.retrieveUserForCurrentSession(true).toZalrotorUser()
                if (user != null) {
                    setAuthenticatedUserWithNavigation(user)
                }

                // Clear gatekeeper flag so app can move forward
                dataStore.clearPendingVerificationEmail()

                dataStore.clearUserEnteredAppWithUnverifiedEmail()

                _appUiState.update { it.copy(overlay = null) }
            } catch (e: Exception) {
                handleOverlayError("Invalid code or link expired.", e)
            }
        }
    }

    /**
     * Marks the welcome screen as seen and sets Unauthenticated without the OnLogout mapping. It
     * then navigates to Home with a cleared back stack.
     */
    fun continueAsGuest() {
        viewModelScope.launch {
            dataStore.setHasSeenWelcome(true)
            handleAuthenticationStateChange(AuthStatus.Unauthenticated, false)
            emitNavigationEvent(
                NavigationEvent.ClearStackAndNavigateTo(ZalrotorRoute.HomeRoute)
            )
        }
    }

    /**
     * Ends deep-link handling with an error overlay that the user dismisses.
     */
    fun abortDeepLinkProcessing(message: String) {
        // Clears the flag at once, so session changes are handled again while the error overlay is
        // still showing. Dismissing the overlay only removes it and leaves authStatus unchanged.
        isProcessingDeepLink.value = false
        _appUiState.update {
            it.copy(
                overlay = AppOverlay.Error(message) {
                    _appUiState.update { s -> s.copy(overlay = null, isDeepLinkProcessing = false) }
                },
                isDeepLinkProcessing = false
            )
        }
    }

    // --- Session steps, each held by its own class or function in this package ---
    private suspend fun initializeSessionLocally(client: SupabaseClient) =
        InitializeSessionCoroutine(this).run()

    /**
     * Each status from client.auth.sessionStatus is passed, one at a time, to a
     * SessionStatusCollector built on this view model.
     */
    private suspend fun handleSessionStatus(status: SessionStatus, client: SupabaseClient) =
        SessionStatusCollector(this).emit(status)

    private suspend fun refreshUserFromServer(client: SupabaseClient) =
        handleNewAuthenticatedSessionBody()

    /**
     * Exposes handleOfflineSessionFallback under another name for the session helper classes in
     * this package.
     */
    internal suspend fun restoreOfflineSession() = handleOfflineSessionFallback()

    /**
     * Both checks run through helper classes that read this view model's data store.
     */
    internal suspend fun checkForPendingVerificationEmail(): Boolean =
        HasPendingVerificationCheck(this).run()

    internal suspend fun hasUserEnteredApp(): Boolean = UserHadEnteredAppCheck(this).run()
}
