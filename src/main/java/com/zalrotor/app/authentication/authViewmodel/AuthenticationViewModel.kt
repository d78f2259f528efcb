package com.zalrotor.app.authentication.authViewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.services.NotificationRegistrationManager
import com.zalrotor.app.user.UserRepository
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.exception.AuthRestException
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.auth.status.SessionStatus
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class AuthenticationViewModel @Inject constructor(
    val client: SupabaseClient,
    internal val dataStore: ZalrotorDataStore,
    private val userRepository: UserRepository,
    private val registrationManager: NotificationRegistrationManager,
) : ViewModel() {

    // --- State Flows ---
    internal val _appUiState = MutableStateFlow(AppUiState())
    val appUiState: StateFlow<AppUiState> = _appUiState.asStateFlow()

    internal val _authOperationState = MutableStateFlow<AuthOperationState>(AuthOperationState.Idle)
    val authOperationState: StateFlow<AuthOperationState> = _authOperationState.asStateFlow()

    /**
     * The one-slot buffer lets tryEmit succeed while a collector is still busy. A further event in
     * that time is dropped, and events sent with no collector are lost because nothing is
     * replayed.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    val navigationEvents: SharedFlow<NavigationEvent> = _navigationEvents.asSharedFlow()

    internal val _snackbarEvents = MutableSharedFlow<String>()
    val snackbarEvents: SharedFlow<String> = _snackbarEvents.asSharedFlow()

    private val _oAuthUrl = MutableSharedFlow<String>()
    val oAuthUrl: SharedFlow<String> = _oAuthUrl.asSharedFlow()

    private val authStateMutex = Mutex()
    private val isInitialized = atomic(false)
    internal val isProcessingDeepLink = atomic(false)
    internal val hasValidLocalSession = atomic(false)
    internal val lastSessionStatus = MutableStateFlow<SessionStatus?>(null)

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

    init {
        initializeAndObserveSession()
        observeAndRegisterFcmToken()
    }

    internal fun determineInitialAuthStatus(
        savedUser: ZalrotorUser?,
        pendingEmail: String?,
        userEnteredApp: Boolean
    ): AuthStatus {
        // Order matters: a verified saved user always wins, and an unverified one is let in only
        // if userEnteredApp is true. pendingEmail counts only when nothing is saved. With
        // savedUser unverified, userEnteredApp false and pendingEmail set, the result uses
        // savedUser.email, not pendingEmail.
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

    fun showLoading(message: String) {
        _appUiState.update { it.copy(overlay = AppOverlay.Loading(message)) }
    }

    fun hideOverlay() {
        _appUiState.update { it.copy(overlay = null) }
    }

    internal fun emitNavigationEvent(event: NavigationEvent) {
        viewModelScope.launch {
            // tryEmit never suspends, so a full buffer drops the event silently rather than
            // waiting.
            _navigationEvents.tryEmit(event)
        }
    }

    fun signInWithEmail() {
        viewModelScope.launch {
            _authOperationState.value = AuthOperationState.Loading
            try {
                client.auth.signInWith(Email) {
                    // Only the email is trimmed; the password is sent exactly as entered.
                    this.email = _email.value.trim()
                    this.password = _password.value
                }
                _authOperationState.value = AuthOperationState.Idle
            } catch (e: Exception) {
                Log.e("AuthVM", "Sign-in failed.", e)
                // An unconfirmed email triggers a fresh verification mail, but the sign-in still
                // ends in the Error state below.
                if (e is AuthRestException && e.error == "email_not_confirmed") {
                    resendVerificationEmail()
                }
                _authOperationState.value = AuthOperationState.Error(handleAuthException(e))
            }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            _appUiState.update { it.copy(isLoading = true) }
            // Waits 500 ms with isLoading set before any local state is cleared.
            delay(500)

            // Local session data is cleared before the server sign-out. If the call below fails,
            // the user is still signed out on the device; the failure is only logged.
            dataStore.setHasSeenWelcome(false)
            hasValidLocalSession.value = false
            dataStore.clearUserSession()
            dataStore.clearPendingVerificationEmail()
            dataStore.clearUserEnteredAppWithUnverifiedEmail()

            try {
                client.auth.signOut()
            } catch (e: Exception) {
                Log.e("AuthVM", "Supabase sign-out failed.", e)
            }

            handleAuthenticationStateChange(AuthStatus.Unauthenticated, true)
            _appUiState.update { it.copy(isLoading = false) }
        }
    }

}
