/*
 * Validates the sign-up form, registers the user with email and password, and stores the profile
 * and recent email.
 */
package app.auth.session

import androidx.datastore.preferences.core.edit
import app.authentication.presentation.InputValidator
import app.authentication.presentation.ValidationInvalid
import app.authentication.presentation.ValidationValid
import app.util.AuthHelpers
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.dataStore.ZalrotorDataStore
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SignUpWithEmailAction(
    private val authViewModel: AuthenticationViewModel
) {

    suspend fun invoke() {
        // Checks run in order: name, email, then phone. The first failure sets an AuthError and
        // returns before any loading state or network call.
        if (!InputValidator.isValidFullName(authViewModel._name.value)) { authViewModel._authOperationState.value =
            AuthError("Enter your first and last name. Avoid emojis or symbols.")
        ; return }
        if (!InputValidator.isValidEmail(authViewModel._email.value)) { authViewModel._authOperationState.value =
            AuthError("Enter a valid email address.")
        ; return }
        val pv = AuthHelpers.validatePhone(authViewModel._phone.value)
        // A non-Valid result uses the Invalid message if present, or falls back to "Invalid
        // phone."
        if (pv !is ValidationValid) { authViewModel._authOperationState.value = AuthError((pv as? ValidationInvalid)?.errorMessage ?: "Invalid phone."); return }
        authViewModel._authOperationState.value = LoadingState2
        try {
            // The email is trimmed but not lowercased, unlike in sign-in.
            val email = authViewModel._email.value.trim()
            val user = authViewModel.client.auth.signUpWith(
                Email
            ) {
                this.email = email
                this.password = authViewModel._password.value
                data = buildJsonObject {
                    put("nginumi_user_full_name", authViewModel._name.value.trim())
                    // pv is smart-cast to ValidationValid here, so its normalized value is sent,
                    // not the raw input.
                    put("nginumi_user_phone_number", pv.normalizedValue)
                }
            }?.let { AuthHelpers.toZalrotorUser(it) }
            // A null sign-up result skips saving, but the remaining steps still run.
            user?.let { authViewModel.userRepository.saveUser(it) }
            val store = authViewModel.dataStore
            // An exception from saving or this DataStore write also lands in the catch as an
            // AuthError, even after sign-up itself succeeded.
            store.getDataStore(store.context).edit { it[ZalrotorDataStore.RECENT_EMAIL_KEY] = email }
            authViewModel.clearAuthForm()
            authViewModel._authOperationState.value = AuthStateIdle
            // The form is cleared and the state set to idle before the flow moves to email
            // verification for this address.
            authViewModel.handleAuthenticationStateChange(RequiresEmailVerification(email), true)
        } catch (e: Exception) { authViewModel._authOperationState.value = AuthError(authViewModel.handleAuthException(e)) }
    }
}
