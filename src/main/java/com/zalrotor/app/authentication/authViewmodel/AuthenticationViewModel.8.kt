package com.zalrotor.app.authentication.authViewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.authentication.model.toZalrotorUser
import com.zalrotor.app.authentication.presentation.PhoneNumberValidator
import com.zalrotor.app.authentication.presentation.PhoneValidationResult
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.services.NotificationRegistrationManager
import com.zalrotor.app.user.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@HiltViewModel
class AuthenticationViewModel @Inject constructor(
   internal val dataStore: ZalrotorDataStore,
   private val userRepository: UserRepository,
   private val registrationManager: NotificationRegistrationManager,
   val appUiState: StateFlow<AppUiState>,
   val client: SupabaseClient
): ViewModel() {

    private val _authOperationState = MutableStateFlow<AuthOperationState>(AuthOperationState.Idle)

    private val _name =  MutableStateFlow("")
    private val _phone = MutableStateFlow("")
    private val _email = MutableStateFlow("")
    private val _password = MutableStateFlow("")



    /**
     * Use whenever we need to save an authenticated user.
     */

    internal suspend fun setAuthenticatedUserWithNavigation(user: ZalrotorUser) {
        dataStore.saveUser(user)

        // Order matters: an unverified email is checked first, so a user with no phone and an
        // unverified email is sent to email verification.
        val authStatus = when {
            !user.isEmailVerified -> AuthStatus.RequiresEmailVerification(
                email = user.email
            )
            // An empty phone marks a verified user whose profile still needs details.
            user.phone.isEmpty() -> AuthStatus.RequiresAdditionalInfo(user)
            else -> AuthStatus.Authenticated(user)
        }

        handleAuthenticationStateChange(newAuthStatus = authStatus, shouldTriggerNavigation = true)
    }



    // --- Auth Actions ---
    fun signUpWithEmail() {
        viewModelScope.launch {
            val validationResult = PhoneNumberValidator.validateKenyanNumber(_phone.value)
            // Any result other than Valid stops sign-up; the fallback message is used when the
            // result is not Invalid.
            if (validationResult !is PhoneValidationResult.Valid) {
                val errorMessage = (validationResult as? PhoneValidationResult.Invalid)?.errorMessage ?: "Please enter a valid phone number."
                _authOperationState.value = AuthOperationState.Error(errorMessage)
                return@launch
            }
            // Loading is set only after validation passes; a phone error never shows a spinner.
            _authOperationState.value = AuthOperationState.Loading
            val name = _name.value.trim()
            // Reading formattedNumber compiles because the early return above narrows
            // validationResult to Valid.
            val formattedPhone = validationResult.formattedNumber
            val email = _email.value.trim()
            try {
                val signUpResponse = client.auth.signUpWith(Email) {
                    this.email = email
                    this.password = _password.value
                    // The profile fields are sent as empty strings, to be filled in later.
                    this.data = buildJsonObject {
                        put("name", name)
                        put("phone", formattedPhone)
                        put("county", "")
                        put("area", "")
                        put("bio", "")
                    }
                }
                // A null response is turned into an exception so the catch below reports it as an
                // error.
                val authenticatedUser = signUpResponse?.toZalrotorUser()
                    ?: throw IllegalStateException("Supabase signup succeeded but returned no user object.")
                dataStore.saveUser(authenticatedUser)
                // The email is stored so the verification step can use it after the form is
                // cleared.
                dataStore.savePendingVerificationEmail(email)
                clearAuthForm()
                _authOperationState.value = AuthOperationState.Idle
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

        viewModelScope.launch{

            appUiState
                .map { it.authStatus is AuthStatus.Authenticated }
                .combine(registrationManager.getTokenFlow()) { isAuthenticated, token ->
                    isAuthenticated to token
                }
                .collect { (isAuthenticated, token) ->
                    if (isAuthenticated && token != null) {
                        registerDeviceToken(token)
                    }
                }

        }
    }


    internal fun registerDeviceToken(token: String) {
        viewModelScope.launch {
            val result = userRepository.registerDeviceToken(token)
            // The token is consumed only on success, so after a failure it stays available for a
            // later attempt.
            if (result.isSuccess) {
                Log.i("FCM_Register", "Token registration successful. Consuming token.")
                registrationManager.consumeToken()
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
}
