/*
 * Refreshes the signed-in user from the current auth session and updates state, falling back to
 * offline session handling if anything throws.
 */
package app.auth.session

import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import app.orders.OrderStatusLabels
import io.github.jan.supabase.auth.auth

internal suspend fun AuthenticationViewModel.loginStateUpdate() {
    try {
        explicitLogoutRequested.b(false)
        // Both the suppression flag and whether the state is already Authenticated are captured
        // before b(false) is called on that flag, so this call still honours them.
        val suppressed = suppressNextSuccessfulLoginNavigation.a()
        val wasAlreadyAuthenticated = _appUiState.value.authStatus is Authenticated
        suppressNextSuccessfulLoginNavigation.b(false)
        val userInfo = client.auth.retrieveUserForCurrentSession(updateSession = true)
        // A null user returns early, skipping both the offline fallback and the clearing of
        // pendingAuthSuccessMessage.
        val appUser = OrderStatusLabels.toZalrotorUser(userInfo) ?: return

        (userRepository as UserRepositoryImpl).refreshUser()

        // Either case saves the user and reports Authenticated directly; otherwise
        // setAuthenticatedUserWithNavigation handles it.
        if (suppressed || wasAlreadyAuthenticated) {
            // Navigation suppressed or user already authenticated
            userRepository.saveUser(appUser)
            handleAuthenticationStateChange(Authenticated(appUser), false)
        } else {
            setAuthenticatedUserWithNavigation(appUser)
        }
        // The pending message is emitted at most once and then cleared.
        pendingAuthSuccessMessage?.let { _toastEvents.emit(it) }
        pendingAuthSuccessMessage = null
        return // success — skip the offline fallback
    } catch (e: Exception) {
    }
    // Any failure above falls back to the offline session handling.
    pendingAuthSuccessMessage = null
    suppressNextSuccessfulLoginNavigation.b(false)
    handleOfflineSessionFallback()
}
