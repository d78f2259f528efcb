/*
 * Runs one auth step as a suspend function, choosing it by kind; the scope argument is never read.
 * Each step works only through the view model. It shows a loading overlay or operation state,
 * calls the client's auth API, and writes success or an error back to the view model. The email
 * field carries the string the step needs: a link code for kind 0 and a deep link URL for kind 1.
 * The reset step reads the address from the view model instead.
 */
package app.auth.session

import android.util.Log
import android.util.Patterns
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.parseSessionFromUrl
import io.github.jan.supabase.auth.user.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.Locale

/**
 * Runs one of three auth tasks chosen by [kind]: 0 exchanges a link code for a session,
 * 1 imports a session parsed from a deep link URL, anything else sends a password reset mail.
 */
internal class AuthLinkAndResetHandler(
    val kind: Int,
    val viewModel: AuthenticationViewModel,
    val email: String?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any kind other than 0 or 1, negatives included, falls to the password reset branch.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit =
        when (kind) {
            0 -> {
                verifyLink()
            }

            1 -> {
                completeLogin()
            }

            else -> {
                resetPassword()
            }
        }

    private suspend fun verifyLink() {
        val viewModel = viewModel
        viewModel.showLoading("Verifying link...")
        try {
            // Here email is passed as the code; if it is null, the exception is thrown before the
            // call and reaches the catch below like any exchange failure.
            viewModel.client.auth.exchangeCodeForSession(email!!, true)
            viewModel.handleNewAuthenticatedSession()
            // The new session is handled before the signed-in state is reported, and the overlay
            // is hidden only after both succeed.
            viewModel.handleAuthenticationStateChange(AuthStateSignedIn, true)
            viewModel.hideOverlay()
        } catch (e: Exception) {
            // The overlay is hidden before the error is passed on, so the loading message does not
            // stay up on failure.
            viewModel.hideOverlay()
            viewModel.handleOverlayError("Link expired or invalid. Please try requesting a new one.", e)
        }
    }

    private suspend fun completeLogin() {
        val viewModel = viewModel
        viewModel._appUiState.update { it.copy(overlay = LoadingOverlay) }
        try {
            // Here email carries the deep link URL that the session is parsed from.
            val session: UserSession = viewModel.client.auth.parseSessionFromUrl(email!!)
            viewModel.client.auth.importSession(session, true)
            viewModel._appUiState.update { it.copy(overlay = null) }
        } catch (e: Exception) {
            viewModel.handleOverlayError("Failed to complete login.", e)
        } finally {
            // Runs on both paths, so this call with false happens even when parsing or import
            // throws.
            viewModel.isProcessingDeepLink.b(false)
        }
    }

    private suspend fun resetPassword() {
        val viewModel = viewModel
        viewModel._authOperationState.value = LoadingState2
        try {
            val email =
                viewModel._email
                    .value
                    .trim()
                    .lowercase(Locale.ROOT)
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                viewModel._authOperationState.value = AuthError("Enter a valid email address.")
                // Returns with the validation error already set, so no request is sent and the
                // form is not cleared.
                return
            }
            viewModel.client.auth.resetPasswordForEmail(
                email,
                "sampleapp://reset-password",
            )
            viewModel.handleAuthenticationStateChange(PasswordResetLinkSent(email), true)
            viewModel.clearAuthForm()
            viewModel._authOperationState.value = AuthStateIdle
        } catch (e: Exception) {
            Log.e("AuthVM", "Error resetting password", e)
            // The exception is mapped to a message for the error state after it is logged.
            viewModel._authOperationState.value = AuthError(viewModel.handleAuthException(e))
        }
    }
}
