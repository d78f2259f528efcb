/*
 * Signs in with the email and password held by the view model, publishing loading, error and
 * unconfirmed-email states.
 */
package app.auth.session

import android.util.Log
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.exception.AuthRestException
import io.github.jan.supabase.auth.providers.builtin.Email
import kotlinx.coroutines.flow.update

class SignInWithEmailAction(
    private val authViewModel: AuthenticationViewModel
) {

    suspend fun invoke() {
        authViewModel._authOperationState.value = LoadingState2; authViewModel._appUiState.update { it.copy(authStatus = Loading) }
        try {
            // The success message is staged before the call and cleared on failure. Only the email
            // is trimmed and lowercased; the password is sent as typed.
            val email = authViewModel._email.value.trim().lowercase(); authViewModel.pendingAuthSuccessMessage = "Signed in successfully."; authViewModel.client.auth.signInWith(
                Email
            ) { this.email = email; this.password = authViewModel._password.value }
        } catch (e: Exception) {
            authViewModel.pendingAuthSuccessMessage = null
            Log.e("AuthVM", "Sign-in failed.", e)
            // On failure the auth status becomes AuthStateRestoring rather than staying Loading.
            val s = authViewModel._email.value.trim().lowercase(); authViewModel._appUiState.update { it.copy(authStatus = AuthStateRestoring) }
            // An unconfirmed email gets its own state carrying the normalized address, and the
            // generic error is skipped.
            if (e is AuthRestException && e.error == "email_not_confirmed") { authViewModel._authOperationState.value = EmailNotConfirmedState(s); return }
            // All other failures become an AuthError with the text from handleAuthException.
            authViewModel._authOperationState.value = AuthError(authViewModel.handleAuthException(e))
        }
    }
}
