/*
 * Confirms a signup email code, loads the session user and hands it to the view model for
 * navigation, then records verification in the data store. A success message is staged in
 * pendingAuthSuccessMessage before navigation and emitted as a toast only if still pending
 * afterwards, so it appears once. Any exception drops the staged message and shows an error
 * overlay.
 */
package app.auth.session

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.flow.update
import mapping.toNgumiUser

internal class VerifySignupOtp(
    private val viewModel: AuthenticationViewModel,
    private val email: String,
    private val token: String,
) {
    suspend operator fun invoke() {
        // Dismisses any current overlay before the network calls start.
        viewModel._appUiState.update { it.copy(overlay = OverlayState.None) }
        try {
            viewModel.client.auth.verifyEmailOtp(type = OtpType.Email.SIGNUP, email = email, token = token)
            val user = viewModel.client.auth.retrieveUserForCurrentSession(updateSession = true)
            viewModel.pendingAuthSuccessMessage = "Email verified successfully."
            user.toNgumiUser()?.let { viewModel.setAuthenticatedUserWithNavigation(it) }
            // The message may already have been shown while navigating.
            viewModel.pendingAuthSuccessMessage?.let { msg ->
                viewModel._toastEvents.emit(msg)
                viewModel.pendingAuthSuccessMessage = null
            }
            // These flags change only after verification and user loading succeed, so a failure
            // leaves the pending verification recorded.
            viewModel.dataStore.markEmailVerified(); viewModel.dataStore.clearPendingVerification()
            viewModel._appUiState.update { it.copy(overlay = null) }
        } catch (e: Exception) {
            viewModel.pendingAuthSuccessMessage = null
            viewModel.handleOverlayError("Invalid code or link expired.", e)
        }
    }
}
