package com.zalrotor.app.authentication.authViewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.presentation.PhoneNumberValidator
import com.zalrotor.app.authentication.presentation.PhoneValidationResult
import com.zalrotor.app.dataStore.ZalrotorDataStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class AuthenticationViewModel(
    private val dataStore: ZalrotorDataStore,
) : ViewModel() {


    private val _authOperationState = MutableStateFlow<AuthOperationState>(AuthOperationState.Idle)
    private val _snackbarEvents = MutableSharedFlow<String>()

    /**
     * Offline fallback: stay logged in with the cached user if one exists, otherwise log out.
     */
    private suspend fun handleOfflineSessionFallback() {
        Log.w("HandleSession", "E2a. Network error during refresh. Checking local session...")

        try {
            // If the saved user does not arrive within 2000 ms, withTimeout throws, and the catch
            // below treats that as a logout, just like a read failure.
            val cachedUser = withTimeout(2000L) {
                dataStore.getSavedUserFlow().first()
            }

            if (cachedUser != null) {
                Log.i("HandleSession", "E2b. Using cached local user. Staying logged in offline.")
                setAuthenticatedUserWithNavigation(cachedUser)
                // The event has no replay, so it is dropped if no collector is active when it is
                // emitted.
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
            // Any result that is not Valid ends with an Error. Only Invalid carries its own
            // message, and other results get the generic text.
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

            // Success returns to Idle, not to a separate success state.
            if (result.isSuccess) {
                _authOperationState.value = AuthOperationState.Idle
            } else {
                _authOperationState.value = AuthOperationState.Error(
                    result.exceptionOrNull()?.message ?: "Could not save profile."
                )
            }
        }
    }



}
