/*
 * Verifies a password-recovery token hash with the Supabase auth client, reloads the session user
 * and moves the view model to the authenticated state while a loading overlay shows. Any failing
 * step hides the overlay and reports an expired link.
 */
package app.auth.session

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth

internal class VerifyRecoveryLink(
    private val viewModel: AuthenticationViewModel,
    private val token: String,
) {
    suspend operator fun invoke() {
        viewModel.showLoading("Verifying link...")
        try {
            viewModel.client.auth.verifyEmailOtp(type = OtpType.Email.RECOVERY, tokenHash = token)
            viewModel.client.auth.retrieveUserForCurrentSession(updateSession = true)
            viewModel.handleAuthenticationStateChange(AuthState.Authenticated, true)
            // The overlay is hidden only after the state change, so loading stays visible until
            // authentication is applied.
            viewModel.hideOverlay()
        } catch (e: Exception) {
            viewModel.hideOverlay()
            viewModel.handleOverlayError("Link expired. Please request a new one.", e)
        }
    }
}
