/*
 * Confirms a sign-up email code for a known address. It hides the overlay, resolves the address
 * and verifies the token, then reloads the session user, maps it and passes it to
 * setAuthenticatedUserWithNavigation. After that it emits the success toast, clears both pending
 * markers in dataStore and sets overlay to null. Any exception goes to handleOverlayError, and the
 * deep-link flag is released either way.
 */
package app.auth.session

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import mapping.toNgumiUser

internal class VerifyEmailLinkCoroutine(
    private val viewModel: AuthenticationViewModel,
    private val email: String?,
    private val token: String,
) {
    suspend fun run() {
        viewModel._appUiState.update { it.copy(overlay = OverlayType.None) }
        try {
            // The argument is trimmed and lowercased. If it is null or blank, the first
            // pendingEmail value is used instead, and if that is also null the throw lands in the
            // catch below.
            val targetEmail =
                email?.trim()?.lowercase()?.takeIf { it.isNotBlank() }
                    ?: viewModel.dataStore.pendingEmail().first()
                    ?: throw IllegalStateException("Cannot verify, email unknown.")

            viewModel.client.auth.verifyEmailOtp(
                type = OtpType.Email.SIGNUP,
                email = targetEmail,
                token = token,
            )
            val userInfo = viewModel.client.auth.retrieveUserForCurrentSession(updateSession = true)

            // The message is set before setAuthenticatedUserWithNavigation and re-read after it,
            // so the toast fires only if it is still non-null at that point.
            viewModel.pendingAuthSuccessMessage = "Email verified successfully."
            val zalrotorUser =
                userInfo.toNgumiUser()
                    ?: throw IllegalStateException(
                        "Verification succeeded but could not retrieve user.",
                    )
            viewModel.setAuthenticatedUserWithNavigation(zalrotorUser)

            viewModel.pendingAuthSuccessMessage?.let {
                viewModel._toastEvents.emit(it)
            }
            viewModel.pendingAuthSuccessMessage = null
            viewModel.dataStore.clearPendingEmail()
            viewModel.dataStore.clearPendingVerification()
            viewModel._appUiState.update { it.copy(overlay = null) }
        } catch (e: Exception) {
            viewModel.pendingAuthSuccessMessage = null
            viewModel.handleOverlayError("Invalid or expired verification link.", e)
        } finally {
            // Runs on success and on failure alike.
            viewModel.isProcessingDeepLink.set(false)
        }
    }
}
