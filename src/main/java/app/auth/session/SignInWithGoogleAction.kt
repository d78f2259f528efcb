/*
 * Completes Google sign-in by exchanging a Google ID token and nonce through the auth client,
 * driving overlay and auth status.
 */
package app.auth.session

import android.util.Log
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.auth.providers.builtin.IDToken
import kotlinx.coroutines.flow.update

class SignInWithGoogleAction(
    private val authViewModel: AuthenticationViewModel,
    private val idToken: String?,
    private val nonce: String
) {

    suspend fun invoke() {
        // A missing token only emits a snackbar and hides the overlay; auth status is left
        // unchanged.
        if (idToken == null) { authViewModel._snackBarEvents.emit("Could not get Google ID token."); authViewModel.hideOverlay(); return }
        // The overlay shown here is hidden only on the failure path of this method.
        authViewModel.showLoading("Finalizing sign in...")
        authViewModel._appUiState.update { it.copy(authStatus = Loading) }
        try {
            authViewModel.pendingAuthSuccessMessage = "Signed in successfully."
            // The this@ qualifiers are needed because the builder has its own idToken and nonce
            // properties, which would otherwise shadow the action's fields.
            authViewModel.client.auth.signInWith(IDToken) { this.idToken = this@SignInWithGoogleAction.idToken; provider = Google; this.nonce = this@SignInWithGoogleAction.nonce }
        } catch (e: Exception) {
            authViewModel.pendingAuthSuccessMessage = null
            Log.e("AuthVM", "Google Sign-In Error", e)
            // Failure rolls auth status back from Loading to AuthStateRestoring before publishing
            // the error.
            authViewModel._appUiState.update { it.copy(authStatus = AuthStateRestoring) }
            authViewModel._authOperationState.value = AuthError(authViewModel.handleAuthException(e))
            authViewModel.hideOverlay()
        }
    }
}
