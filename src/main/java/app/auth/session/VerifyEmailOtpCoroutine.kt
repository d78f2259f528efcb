/*
 * Follows the same flow as VerifyEmailLinkCoroutine but without an address: only the token is
 * sent, as tokenHash. The session user is then reloaded, mapped and set as authenticated, the
 * success toast is emitted and the pending email and verification state are cleared. Failures
 * clear the message and show the overlay error, and the deep-link flag is reset in every case.
 */
package app.auth.session

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.flow.update
import mapping.toNgumiUser

internal class VerifyEmailOtpCoroutine(
    private val viewModel: AuthenticationViewModel,
    private val token: String,
) {
    suspend fun run() {
        viewModel._appUiState.update { it.copy(overlay = OverlayType.None) }
        try {
            // No email is passed here; the token is sent as a hash.
            viewModel.client.auth.verifyEmailOtp(
                type = OtpType.Email.SIGNUP,
                tokenHash = token,
            )
            val userInfo = viewModel.client.auth.retrieveUserForCurrentSession(updateSession = true)
            viewModel.pendingAuthSuccessMessage = "Email verified successfully."
            val zalrotorUser = userInfo.toNgumiUser()
                ?: throw IllegalStateException("Verification succeeded but could not retrieve user.")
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
            // Reset even when verification or mapping throws.
            viewModel.isProcessingDeepLink.set(false)
        }
    }
}
