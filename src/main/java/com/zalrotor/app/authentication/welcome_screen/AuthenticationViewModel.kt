/*
 * Drives sign-in, sign-up, email verification, password recovery, guest entry and sign-out against
 * the Supabase auth client, and turns each outcome into UI state plus one-off navigation,
 * snackbar, toast and OAuth-URL events. A collector started at construction follows the client's
 * session status and chooses between the live session, a cached user and the signed-out state.
 * Every screen-level status change goes through handleAuthenticationStateChange, which holds a
 * mutex, updates appUiState, registers the push token once a session becomes valid and picks the
 * navigation event. Form fields and the per-operation AuthOutcome are kept separately, so inline
 * errors can be cleared while the user types.
 */
package com.zalrotor.app.authentication.welcome_screen

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.AppUiState
import app.auth.session.AuthError
import app.auth.session.AuthOutcome
import app.auth.session.AuthStateIdle
import authstate.AuthStateLoading
import app.auth.session.AuthStateRestoring
import authstate.AuthStatus
import app.auth.session.Authenticated
import app.auth.session.ClearStackAndNavigateTo
import app.auth.session.EmailNotConfirmedState
import app.auth.session.ErrorMessage
import app.auth.session.LoadingState
import authstate.NavigateToCompleteProfile
import authstate.NavigateToHome
import authstate.NavigateToPasswordRecovery
import authstate.NavigateToWelcome
import authstate.NavigationEvent
import app.auth.session.OnEmailVerificationRequired
import authstate.PasswordRecovery
import app.auth.session.PasswordResetLinkSent
import app.auth.session.RequiresAdditionalInfoState
import app.auth.session.RequiresEmailVerification
import app.auth.session.SilentLinearLoadingState
import authstate.Unauthenticated
import authutil.toNgumiUser
import authutil.validatePhone
import com.google.firebase.messaging.FirebaseMessaging
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.services.NotificationRegistrationManager
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.exception.AuthRestException
import io.github.jan.supabase.auth.exception.AuthWeakPasswordException
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.auth.providers.builtin.IDToken
import io.github.jan.supabase.auth.status.SessionStatus
import io.ktor.client.plugins.HttpRequestTimeoutException
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.authentication.presentation.ValidationInvalid
import validation.sanitizeName
import java.io.IOException

class AuthenticationViewModel(
    val client: SupabaseClient,
    private val dataStore: ZalrotorDataStore,
    private val userRepository: UserRepositoryDefaults,
    private val registrationManager: NotificationRegistrationManager
) : ViewModel() {

    /**
     * Shows an error overlay whose dismiss action clears both the overlay and the deep-link flags,
     * the same shape abortDeepLinkProcessing builds.
     */
    fun handleOverlayError(message: String, e: Exception) {
        Log.e("AuthVM", message, e)
        _appUiState.update {
            it.copy(
                overlay = ErrorMessage(message) {
                    isProcessingDeepLink.value = false
                    _appUiState.update { state -> state.copy(overlay = null, isDeepLinkProcessing = false) }
                }
            )
        }
    }

    /**
     * Starts in AuthStateRestoring with no overlay, so the UI waits until the session collector or
     * another call supplies a real status.
     */
    private val _appUiState = MutableStateFlow(AppUiState(AuthStateRestoring, null, false, false, false))
    val appUiState: StateFlow<AppUiState> = _appUiState.asStateFlow()

    /**
     * Holds the state of the form action in progress (loading, inline error or idle), apart from
     * the app-wide auth status in appUiState.
     */
    private val _authOperationState = MutableStateFlow<AuthOutcome>(AuthStateIdle)
    val authOperationState: StateFlow<AuthOutcome> = _authOperationState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is lost; the one-slot buffer lets
     * emit return without waiting on a slow collector while the slot is free.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    val navigationEvents: SharedFlow<NavigationEvent> = _navigationEvents.asSharedFlow()

    /**
     * No buffer, so emit suspends until the current collectors have taken the message, and a
     * message sent with no collector is dropped; toastEvents and oAuthUrl behave the same way.
     */
    private val _snackBarEvents = MutableSharedFlow<String>()
    val snackBarEvents: SharedFlow<String> = _snackBarEvents.asSharedFlow()

    private val _toastEvents = MutableSharedFlow<String>()
    val toastEvents: SharedFlow<String> = _toastEvents.asSharedFlow()

    private val _oAuthUrl = MutableSharedFlow<String>()
    val oAuthUrl: SharedFlow<String> = _oAuthUrl.asSharedFlow()

    /**
     * Makes handleAuthenticationStateChange run one call at a time, so its compare-then-update of
     * the status cannot interleave between the session collector and user actions.
     */
    private val authStateMutex = Mutex()
    /**
     * Lets initializeAndObserveSession start its collector once only.
     */
    private val isInitialized = atomic(false)
    private val isProcessingDeepLink = atomic(false)
    /**
     * True only while the status is Authenticated or RequiresAdditionalInfoState; push tokens are
     * registered only while it is set.
     */
    private val hasValidLocalSession = atomic(false)
    /**
     * Set by signOut and cleared by setAuthenticatedUserWithNavigation; while it is set, a
     * NotAuthenticated session goes straight to the signed-out state instead of restoring the
     * cached user.
     */
    private val explicitLogoutRequested = atomic(false)
    private val suppressNextSuccessfulLoginNavigation = atomic(false)

    private val lastSessionStatus = MutableStateFlow<SessionStatus?>(null)

    private val _name = MutableStateFlow("")
    val name: StateFlow<String> = _name.asStateFlow()

    private val _phone = MutableStateFlow("")
    val phone: StateFlow<String> = _phone.asStateFlow()

    private val _email = MutableStateFlow("")
    val email: StateFlow<String> = _email.asStateFlow()

    private val _password = MutableStateFlow("")
    val password: StateFlow<String> = _password.asStateFlow()

    private val _phoneValidationError = MutableStateFlow<String?>(null)
    val phoneValidationError: StateFlow<String?> = _phoneValidationError.asStateFlow()

    private var pendingAuthSuccessMessage: String? = null


    // --- Validation Logic ---
    fun onNameChange(newName: String) {
        _name.value = sanitizeName(newName)
        clearInlineError()
    }

    fun onPhoneChange(newPhone: String) {
        _phone.value = newPhone
        val validation = validatePhone(newPhone)
        // A blank number never shows an error, so an empty field is not flagged until the user
        // types into it.
        _phoneValidationError.value = if (newPhone.isNotBlank() && validation is ValidationInvalid) validation.errorMessage else null
        clearInlineError()
    }

    fun onEmailChange(newEmail: String) {
        _email.value = newEmail.trim().replace(" ", "").lowercase().take(254)
        clearInlineError()
    }

    fun onPasswordChange(newPassword: String) {
        _password.value = newPassword
        clearInlineError()
    }

    fun clearAuthForm() {
        _name.value = ""
        _phone.value = ""
        _email.value = ""
        _password.value = ""
    }

    fun clearAuthOperationState() {
        _authOperationState.value = AuthStateIdle
    }

    private fun clearInlineError() {
        // Only an error or EmailNotConfirmedState is reset; a loading state is kept, so typing
        // during a request does not hide its progress.
        if (_authOperationState.value is AuthError || _authOperationState.value is EmailNotConfirmedState) {
            _authOperationState.value = AuthStateIdle
        }
    }

    /**
     * The init block sits below every property it touches because Kotlin runs initializers top to
     * bottom, and viewModelScope may run the launched collectors at once, before the constructor
     * returns.
     */
    init {
        initializeAndObserveSession()
        observeAndRegisterFcmToken()
        requestCurrentFcmToken()
        observeBackgroundSyncState()
    }

    private fun initializeAndObserveSession() {
        // Only the first call starts observing the session
        if (!isInitialized.compareAndSet(false, true)) return
        viewModelScope.launch {
            // Each emitted status is handled in turn by this one collector; statuses other than
            // the three listed are ignored.
            client.auth.sessionStatus.collect { status ->
                lastSessionStatus.value = status
                when (status) {
                    is SessionStatus.Authenticated -> handleNewAuthenticatedSession()
                    is SessionStatus.NotAuthenticated -> {
                        // After an explicit logout the cached user is not restored; otherwise the
                        // signed-out state is applied only when no cached user can be loaded.
                        if (explicitLogoutRequested.value || !restoreLocalSessionSilently()) {
                            applyUnauthenticatedStateSafely()
                        }
                    }
                    is SessionStatus.RefreshFailure -> handleOfflineSessionFallback()
                    else -> Unit
                }
            }
        }
    }

    private fun observeAndRegisterFcmToken() {
        viewModelScope.launch {
            // Tokens that arrive before sign-in are skipped here; handleAuthenticationStateChange
            // registers the stored token once a valid session begins.
            registrationManager.fcmToken.filterNotNull().collect { token ->
                if (hasValidLocalSession.value) registrationManager.registerToken(token)
            }
        }
    }

    private fun observeBackgroundSyncState() {
        viewModelScope.launch {
            dataStore.isBackgroundSyncing.collect { syncing ->
                _appUiState.update { it.copy(isSyncing = syncing) }
            }
        }
    }

    private fun requestCurrentFcmToken() {
        // The result comes back on the Task listener, and storing it in fcmToken hands it to the
        // collector in observeAndRegisterFcmToken; a failed fetch or blank token changes nothing.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM_REG", "Failed to fetch current FCM token", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            if (token != null && token.isNotBlank()) {
                Log.d("FCM_REG", "Current FCM token fetched.")
                registrationManager.fcmToken.value = token
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("AuthVM", "ViewModel cleared.")
    }

    // --- Authentication Logic ---
    fun signInWithEmail() {
        viewModelScope.launch {
            _authOperationState.value = AuthStateLoading
            try {
                client.auth.signInWith(Email) {
                    email = _email.value
                    password = _password.value
                }
                // The loading state set above is put back to idle by
                // handleAuthenticationStateChange once the resulting status is applied.
                handleNewAuthenticatedSession()
            } catch (e: Exception) {
                _authOperationState.value = AuthError(handleAuthException(e))
            }
        }
    }

    fun signUpWithEmail() {
        viewModelScope.launch {
            _authOperationState.value = AuthStateLoading
            try {
                // The trimmed name and phone travel as user metadata, and a successful call moves
                // the app to email verification for the typed address.
                client.auth.signUpWith(Email) {
                    email = _email.value
                    password = _password.value
                    data = buildJsonObject {
                        put("name", _name.value.trim())
                        put("phone", _phone.value.trim())
                    }
                }
                handleAuthenticationStateChange(RequiresEmailVerification(_email.value))
            } catch (e: Exception) {
                _authOperationState.value = AuthError(handleAuthException(e))
            }
        }
    }

    fun signInWithGoogleIdToken(idToken: String?, rawNonce: String) {
        viewModelScope.launch {
            try {
                client.auth.signInWith(IDToken) {
                    // A null token throws inside the builder; the exception is caught below and
                    // the OAuth redirect fallback starts.
                    this.idToken = requireNotNull(idToken)
                    provider = Google
                    nonce = rawNonce
                }
                handleNewAuthenticatedSession()
            } catch (e: Exception) {
                handleGoogleSignInException(e)
            }
        }
    }

    /**
     * Falls back to the OAuth redirect flow when Google sign-in fails.
     */
    fun handleGoogleSignInException(error: Exception) {
        viewModelScope.launch {
            Log.w("AuthVM", "Google sign-in failed", error)
            try {
                // The URL goes to whoever collects oAuthUrl; with no collector at that moment the
                // URL is lost.
                _oAuthUrl.emit(client.auth.getOAuthUrl(Google))
            } catch (e: Exception) {
                _snackBarEvents.emit(handleAuthException(e))
            }
        }
    }

    fun resendVerificationEmail(email: String) {
        viewModelScope.launch {
            try {
                client.auth.resendEmail(OtpType.Email.SIGNUP, email)
                _toastEvents.emit("Verification email sent.")
            } catch (e: Exception) {
                _snackBarEvents.emit(handleAuthException(e))
            }
        }
    }

    /**
     * Sets the new password for the current session, e.g. after a recovery link, then re-reads the
     * user so the app navigates by the user's current state.
     */
    fun updateUserPassword() {
        viewModelScope.launch {
            _authOperationState.value = AuthStateLoading
            try {
                client.auth.updateUser {
                    password = _password.value
                }
                _authOperationState.value = AuthStateIdle
                _toastEvents.emit("Password updated.")
                handleNewAuthenticatedSession()
            } catch (e: Exception) {
                _authOperationState.value = AuthError(handleAuthException(e))
            }
        }
    }

    /**
     * Signs in again with the current password first, so a wrong current password fails there and
     * updateUser is never called.
     */
    fun changePasswordAuthenticated(currentPassword: String, newPassword: String) {
        viewModelScope.launch {
            _authOperationState.value = AuthStateLoading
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
                _authOperationState.value = AuthStateIdle
                _toastEvents.emit("Password updated.")
            } catch (e: Exception) {
                _authOperationState.value = AuthError(handleAuthException(e))
            }
        }
    }


    /**
     * This and the other link handlers below report failures through abortDeepLinkProcessing,
     * replacing the "Verifying link..." overlay with a dismissible error.
     */
    fun exchangeCodeForSession(code: String) {
        viewModelScope.launch {
            try {
                client.auth.exchangeCodeForSession(code)
                handleNewAuthenticatedSession()
            } catch (e: Exception) {
                abortDeepLinkProcessing(handleAuthException(e))
            }
        }
    }

    fun processOAuthCallback(url: String) {
        viewModelScope.launch {
            try {
                val session = client.auth.parseSessionFromUrl(url)
                client.auth.importSession(session)
                handleNewAuthenticatedSession()
            } catch (e: Exception) {
                abortDeepLinkProcessing(handleAuthException(e))
            }
        }
    }

    fun verifyPasswordResetTokenHash(tokenHash: String) {
        viewModelScope.launch {
            try {
                client.auth.verifyEmailOtp(type = OtpType.Email.RECOVERY, tokenHash = tokenHash)
                // A verified recovery link moves the status to PasswordRecovery, which navigates
                // to the recovery screen rather than home.
                handleAuthenticationStateChange(PasswordRecovery)
            } catch (e: Exception) {
                abortDeepLinkProcessing(handleAuthException(e))
            }
        }
    }

    fun verifyEmailWithTokenHash(tokenHash: String) {
        viewModelScope.launch {
            try {
                client.auth.verifyEmailOtp(type = OtpType.Email.EMAIL, tokenHash = tokenHash)
                handleNewAuthenticatedSession()
            } catch (e: Exception) {
                abortDeepLinkProcessing(handleAuthException(e))
            }
        }
    }

    fun verifyEmailWithToken(token: String, explicitEmail: String? = null) {
        viewModelScope.launch {
            // Falls back to the email typed in the form when the link does not carry one.
            val targetEmail = explicitEmail ?: _email.value
            try {
                client.auth.verifyEmailOtp(OtpType.Email.SIGNUP, targetEmail, token)
                handleNewAuthenticatedSession()
            } catch (e: Exception) {
                abortDeepLinkProcessing(handleAuthException(e))
            }
        }
    }

    fun continueAsGuest() {
        viewModelScope.launch {
            // Navigation is turned off here because Unauthenticated would go to the welcome
            // screen; the explicit event below clears the stack and opens home instead.
            handleAuthenticationStateChange(Unauthenticated, false)
            emitNavigationEvent(ClearStackAndNavigateTo(ZalrotorRoute.HomeRoute))
        }
    }

    fun signOut() {
        viewModelScope.launch {
            // Both flags are set before the network call, so the NotAuthenticated status it causes
            // cannot silently restore the cached user or register the push token.
            explicitLogoutRequested.value = true
            hasValidLocalSession.value = false

            showLoading("Signing out...")

            try {
                // A sign-out that takes longer than 4000 ms throws and is only logged; the local
                // cleanup in finally runs either way.
                withTimeout(4000) {
                    client.auth.signOut()
                }
            } catch (e: Exception) {
                Log.e("AuthVM", "Error during explicit sign out", e)
            } finally {
                userRepository.clearLocalCache()

                _toastEvents.emit("Logged out")

                hideOverlay()
                // With no saved user and no pending email this always yields Unauthenticated, so
                // the user lands on the welcome screen.
                val updatedState = determineInitialAuthStatus(null, null, false)
                handleAuthenticationStateChange(updatedState, true)
            }
        }
    }

    fun resetPasswordForEmail() {
        viewModelScope.launch {
            val targetEmail = _email.value
            _authOperationState.value = AuthStateLoading
            try {
                client.auth.resetPasswordForEmail(targetEmail)
                _authOperationState.value = AuthStateIdle
                handleAuthenticationStateChange(PasswordResetLinkSent(targetEmail))
            } catch (e: Exception) {
                _authOperationState.value = AuthError(handleAuthException(e))
            }
        }
    }

    fun handleNewAuthenticatedSession() {
        viewModelScope.launch {
            val userInfo = client.auth.currentUserOrNull() ?: return@launch
            val user = toNgumiUser(userInfo) ?: return@launch
            setAuthenticatedUserWithNavigation(user)
        }
    }

    // --- Helper Functions ---

    fun determineInitialAuthStatus(savedUser: ZalrotorUser?, pendingEmail: String?, userEnteredApp: Boolean): AuthStatus {
        if (savedUser != null && savedUser.isEmailVerified) {
            return Authenticated(savedUser)
        }
        if (savedUser != null && userEnteredApp) {
            return Authenticated(savedUser)
        }
        if (savedUser != null && !userEnteredApp) {
            return RequiresEmailVerification(savedUser.email)
        }
        if (pendingEmail != null) {
            return RequiresEmailVerification(pendingEmail)
        }
        return Unauthenticated
    }

    fun emitNavigationEvent(event: NavigationEvent) {
        // Emits in its own coroutine so callers never suspend, which keeps
        // handleAuthenticationStateChange from holding its mutex while a collector is busy.
        viewModelScope.launch { _navigationEvents.emit(event) }
    }

    fun handleAuthException(e: Exception): String {
        // Tested before the general REST branch, so if this type is also an AuthRestException its
        // own message still wins.
        if (e is AuthWeakPasswordException) {
            return "Password is too weak."
        }
        if (e is AuthRestException) {
            // Known error codes map to short messages; any other code falls through to a message
            // that includes the exception text.
            when (e.error) {
                "invalid_grant" -> return "Invalid email or password."
                "invalid_credentials" -> return "Invalid email or password."
                "user_already_exists" -> return "Account already exists."
                "email_not_confirmed" -> return "Email not confirmed."
            }
            return "Authentication error: ${e.message}"
        }
        // Tested before IOException, so a timeout keeps its own message even if it is an
        // IOException subtype.
        if (e is HttpRequestTimeoutException) {
            return "Connection timed out."
        }
        if (e is IOException) {
            return "Network error."
        }
        return "Unexpected error."
    }

    suspend fun handleAuthenticationStateChange(newAuthStatus: AuthStatus, shouldTriggerNavigation: Boolean = true) {
        authStateMutex.withLock {
            // Skip an unchanged status unless there is an overlay to clear or more info is required
            if (_appUiState.value.authStatus == newAuthStatus) {
                // An unchanged status with no overlay is a no-op, so repeated calls such as the
                // session collector and a sign-in both reporting the same user navigate once;
                // RequiresAdditionalInfoState is always re-applied and re-navigates.
                if (newAuthStatus !is RequiresAdditionalInfoState && _appUiState.value.overlay == null) {
                    return
                }
            }
            _appUiState.update {
                // Every applied change also removes any overlay and ends deep-link processing,
                // which is how a successful link clears its "Verifying link..." overlay.
                it.copy(authStatus = newAuthStatus, overlay = null, isDeepLinkProcessing = false)
            }
            val hadValidLocalSession = hasValidLocalSession.value
            // For example RequiresEmailVerification or PasswordRecovery sets this false, so the
            // push token stays unregistered until the profile is usable.
            hasValidLocalSession.value = newAuthStatus is Authenticated || newAuthStatus is RequiresAdditionalInfoState
            // When a session becomes valid, the token already known is registered as well.
            if (!hadValidLocalSession && hasValidLocalSession.value) {
                registrationManager.fcmToken.value?.let { token ->
                    viewModelScope.launch { registrationManager.registerToken(token) }
                }
            }
            // Ends a form's loading state once a real status arrives; AuthStateRestoring is left
            // out because it is not an outcome of that action.
            if (newAuthStatus !is AuthStateRestoring && _authOperationState.value is AuthStateLoading) {
                _authOperationState.value = AuthStateIdle
            }
            if (shouldTriggerNavigation) {
                // The when is exhaustive over the status types; AuthStateRestoring maps to no
                // event, so restoring never navigates.
                val event = when (newAuthStatus) {
                    is Authenticated -> NavigateToHome
                    is RequiresEmailVerification -> OnEmailVerificationRequired(newAuthStatus.email)
                    is RequiresAdditionalInfoState -> NavigateToCompleteProfile
                    is PasswordRecovery -> NavigateToPasswordRecovery
                    is Unauthenticated -> NavigateToWelcome
                    is PasswordResetLinkSent -> ClearStackAndNavigateTo(
                        ZalrotorRoute.ForgotPasswordConfirmationRoute(newAuthStatus.email)
                    )
                    is AuthStateRestoring -> null
                }
                if (event != null) {
                    emitNavigationEvent(event)
                }
            }
        }
    }

    suspend fun applyUnauthenticatedStateSafely() {
        // Already signed out with no overlay means nothing to do, so repeated NotAuthenticated
        // statuses do not navigate again.
        if (_appUiState.value.authStatus is Unauthenticated && _appUiState.value.overlay == null) {
            return
        }
        val hasCompletedOnboarding = try {
            // Waits at most 3000 ms for the onboarding flag; a timeout or error counts as not
            // onboarded and sends the user to the welcome screen.
            withTimeoutOrNull(3000L) { dataStore.hasCompletedOnboarding.first() } ?: false
        } catch (e: Exception) {
            false
        }
        if (hasCompletedOnboarding) {
            // Both branches set Unauthenticated without its default welcome navigation and then
            // clear the back stack to the chosen route.
            handleAuthenticationStateChange(Unauthenticated, false)
            emitNavigationEvent(ClearStackAndNavigateTo(ZalrotorRoute.HomeRoute))
        } else {
            handleAuthenticationStateChange(Unauthenticated, false)
            emitNavigationEvent(ClearStackAndNavigateTo(ZalrotorRoute.WelcomeRoute))
        }
    }

    suspend fun handleOfflineSessionFallback() {
        try {
            // Runs when the session refresh fails; a cached user that loads within 4000 ms keeps
            // the user signed in, and a missing user, timeout or error signs out.
            val cachedUser = withTimeoutOrNull(4000L) { userRepository.getCachedUser() }
            if (cachedUser == null) {
                applyUnauthenticatedStateSafely()
            } else {
                setAuthenticatedUserWithNavigation(cachedUser)
                _snackBarEvents.emit("You're offline. Using cached data.")
            }
        } catch (e: Exception) {
            applyUnauthenticatedStateSafely()
        }
    }

    suspend fun restoreLocalSessionSilently(): Boolean {
        try {
            // Returns false when no cached user loads within 3500 ms, which tells the collector to
            // apply the signed-out state instead.
            val savedUser = withTimeoutOrNull(3500L) { userRepository.getCachedUser() } ?: return false
            userRepository.persistUser(savedUser)
            // The cached user is applied as Authenticated without navigation and without the email
            // and phone checks that setAuthenticatedUserWithNavigation makes.
            handleAuthenticationStateChange(Authenticated(savedUser), false)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    suspend fun setAuthenticatedUserWithNavigation(user: ZalrotorUser) {
        // Clearing the logout flag here lets later NotAuthenticated statuses restore this user
        // from the cache again.
        explicitLogoutRequested.value = false
        userRepository.persistUser(user)
        // Email verification is checked before the phone, e.g. a verified user with an empty phone
        // gets RequiresAdditionalInfoState and the complete-profile screen, while an unverified
        // user with a phone still gets email verification.
        val status = if (!user.isEmailVerified) {
            RequiresEmailVerification(user.email)
        } else if (user.phone.length == 0) {
            RequiresAdditionalInfoState(user)
        } else {
            Authenticated(user)
        }
        handleAuthenticationStateChange(status, true)
    }

    fun showLoading(message: String) {
        _appUiState.update { it.copy(overlay = LoadingState(message)) }
    }

    fun showSilentLinearLoading(message: String) {
        _appUiState.update { it.copy(overlay = SilentLinearLoadingState(message)) }
    }

    /**
     * Call before a link handler such as exchangeCodeForSession; the loading overlay stays until a
     * status change clears it or abortDeepLinkProcessing replaces it with an error.
     */
    fun signalDeepLinkStarted() {
        isProcessingDeepLink.value = true
        _appUiState.update {
            it.copy(
                overlay = LoadingState("Verifying link..."),
                isDeepLinkProcessing = true
            )
        }
    }

    fun abortDeepLinkProcessing(message: String) {
        // Marks processing finished at once, while the error overlay stays until the user
        // dismisses it.
        isProcessingDeepLink.value = false
        _appUiState.update {
            it.copy(
                overlay = ErrorMessage(message) {
                    isProcessingDeepLink.value = false
                    _appUiState.update { state -> state.copy(overlay = null, isDeepLinkProcessing = false) }
                },
                isDeepLinkProcessing = false
            )
        }
    }

    /**
     * Update profile details
     */
    fun updateUserProfile(name: String, phone: String) {
        // Sends only name and phone; any failure, including a null converted user, shows the same
        // generic snackbar.
        viewModelScope.launch {
            try {
                val updatedUserInfo = client.auth.updateUser {
                    data = buildJsonObject {
                        put("name", name.trim())
                        put("phone", phone.trim())
                    }
                }
                val updatedZalrotorUser = toNgumiUser(updatedUserInfo) ?: throw IllegalStateException("Update failed.")
                setAuthenticatedUserWithNavigation(updatedZalrotorUser)
            } catch (e: Exception) {
                _snackBarEvents.emit("Failed to update profile")
            }
        }
    }

    /**
     * Retries the whole update up to maxRetries times and returns a Result, so a caller can
     * suspend on it and read the outcome.
     */
    suspend fun updateUserProfileData(
        name: String,
        phone: String,
        county: String,
        area: String,
        bio: String,
        maxRetries: Int = 3
    ): Result<Unit> {

        var lastException: Exception? = null

        // The return inside repeat leaves updateUserProfileData on the first success, because
        // repeat is inline; an exception from persisting or navigating also counts as a failed
        // attempt and sends the update again.
        repeat(maxRetries) { attempt ->
            try {
                val updatedUserInfo = client.auth.updateUser {
                    data = buildJsonObject {
                        put("name", name.trim())
                        put("phone", phone.trim())
                        put("county", county.trim())
                        put("area", area.trim())
                        put("bio", bio.trim())
                    }
                }

                val user = toNgumiUser(updatedUserInfo) ?: throw IllegalStateException("Update failed.")
                userRepository.persistUser(user)
                setAuthenticatedUserWithNavigation(user)

                return Result.success(Unit)

            } catch (e: Exception) {
                lastException = e
                // Wait a little longer before each further attempt
                if (attempt < maxRetries - 1) {
                    // Linear backoff: with the default 3 attempts it waits 1 s after the first
                    // failure and 2 s after the second, and not after the last.
                    delay((attempt + 1) * 1000L)
                }
            }
        }

        // With maxRetries at zero no attempt runs and lastException stays null, so the generic
        // failure is returned.
        return Result.failure(
            lastException ?: Exception("Update failed after retries")
        )
    }


    /**
     * Checks the same signup code as verifyEmailWithToken, but reports failures inline through
     * authOperationState instead of a deep-link error overlay.
     */
    fun verifyManualCode(token: String, email: String) {
        viewModelScope.launch {
            _authOperationState.value = AuthStateLoading
            try {
                client.auth.verifyEmailOtp(OtpType.Email.SIGNUP, email, token)
                handleNewAuthenticatedSession()
            } catch (e: Exception) {
                _authOperationState.value = AuthError(handleAuthException(e))
            }
        }
    }

    fun hideOverlay() {
        _appUiState.update { it.copy(overlay = null) }
    }

    /**
     * Lets a signed-in user with an unverified email into the app by applying Authenticated
     * directly, which navigates home without the email check.
     */
    fun userChoseToEnterAppWithUnverifiedEmail() {
        viewModelScope.launch {
            val userInfo = client.auth.currentUserOrNull() ?: return@launch
            val user = toNgumiUser(userInfo) ?: return@launch
            userRepository.persistUser(user)
            handleAuthenticationStateChange(Authenticated(user))
        }
    }
}
