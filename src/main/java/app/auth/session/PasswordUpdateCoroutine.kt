/*
 * Changes the signed-in user's password. It signs in again with the current password, then updates
 * the password to the new one through the Supabase auth client. Progress is reported through
 * _authOperationState: LoadingState2 first, then AuthStateIdle on success or AuthError on any
 * exception. suppressNextSuccessfulLoginNavigation is raised before the sign-in and lowered again
 * only on failure.
 */
package app.auth.session

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.exception.AuthRestException
import io.github.jan.supabase.auth.providers.builtin.Email
import mappers.toNgumiUser

class PasswordUpdateCoroutine(
    private val viewModel: AuthenticationViewModel,
    private val currentPassword: String,
    private val newPassword: String
) {
    suspend fun run() {
        viewModel._authOperationState.value = LoadingState2
        try {
            // Fails early with a readable message, before any network call, when the auth status
            // is not Authenticated.
            val currentUser = viewModel._appUiState.value.authStatus
                .let { state ->
                    (state as? Authenticated)?.user
                }
                ?: throw IllegalStateException("You must be signed in to change your password.")


            // Set before signInWith, so the sign-in below already happens with the flag raised.
            viewModel.suppressNextSuccessfulLoginNavigation.value = true


            val auth = viewModel.client.auth

            // Re-authenticate with the current password before changing it.
            auth.signInWith(Email) {
                email = currentUser.email
                password = currentPassword
            }

            val updatedInfo =
                auth.updateUser { password = newPassword }
            val updatedUser = updatedInfo.toNgumiUser()


            // A null mapping skips the save and the state change, but success is still reported
            // below.
            if (updatedUser != null) {
                viewModel.userRepository.saveUser(updatedUser)

                viewModel.handleAuthenticationStateChange(Authenticated(updatedUser), false)
            }

            viewModel._authOperationState.value = AuthStateIdle

            viewModel._snackBarEvents.emit("Password updated successfully.")


            viewModel.emitNavigationEvent(GridItemsLambda)
        } catch (e: Exception) {

            viewModel.suppressNextSuccessfulLoginNavigation.value = false

            val message = when (e) {
                is AuthRestException -> {
                    // These two error codes are shown as a wrong current password; other auth
                    // errors use the shared handler.
                    if (e.error == "invalid_grant" || e.error == "invalid_credentials")
                        "Current password is incorrect."
                    else viewModel.handleAuthException(e)
                }

                else -> viewModel.handleAuthException(e)
            }
            viewModel._authOperationState.value = AuthError(message)

        }
    }
}
