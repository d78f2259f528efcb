/*
 * Resends the signup verification email and reports the outcome through the snackbar event stream.
 */
package app.auth.session

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth

class ResendVerificationLinkAction(
    private val authViewModel: AuthenticationViewModel,
    private val rawEmail: String
) {

    suspend fun invoke() {
        val email = rawEmail.trim().lowercase()
            .takeIf { it.isNotBlank() }
        if (email == null) {
            authViewModel._snackBarEvents.emit("Cannot resend link: User email not found.")
            return
        }
        // Any exception gives one generic message. The success message is only emitted after
        // resendEmail returns.
        try { authViewModel.client.auth.resendEmail(OtpType.Email.SIGNUP, email); authViewModel._snackBarEvents.emit("Verification link sent to $email") } catch (e: Exception) {
            authViewModel._snackBarEvents.emit("Error: Could not resend link.")
        }
    }
}
