/*
 * Reacts to each session status emitted by the auth client, dropping repeats and routing the rest
 * into the view model. Authenticated statuses start new-session handling, and refresh failures may
 * show an offline snackbar. Unauthenticated statuses either follow an explicit logout or wait
 * briefly for the app state to become Authenticated before trying a silent local restore. The last
 * seen status lives on the view model, so deduplication covers every emission this instance
 * collects.
 */
package app.auth.session

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class SessionStatusCollector(
    private val viewModel: AuthenticationViewModel
) : FlowCollector<SessionStatus> {
    override suspend fun emit(value: SessionStatus) {
        handleSessionStatus(value)
    }

    /**
     * Handles changes in the authentication session status.
     */
    private suspend fun handleSessionStatus(status: SessionStatus) {
        val lastStatus = viewModel.lastSessionStatus.value

        // Only exact repeats are skipped: an Authenticated with the same access token, or
        // NotAuthenticated twice; a new token or a repeated RefreshFailure still passes.
        if (lastStatus != null && lastStatus::class == status::class) {
            when {
                status is SessionStatus.Authenticated &&
                        lastStatus is SessionStatus.Authenticated &&
                        lastStatus.session.accessToken == status.session.accessToken -> return
                status is SessionStatus.NotAuthenticated && lastStatus is SessionStatus.NotAuthenticated -> return
            }
        }

        // Recorded before the deep-link check, so a status arriving during deep-link processing is
        // still remembered and a later repeat of it is dropped.
        viewModel.lastSessionStatus.value = status

        // Skip handling while a deep link is being processed
        if (viewModel.isProcessingDeepLink.a()) return

        when (status) {
            is SessionStatus.Authenticated -> viewModel.handleNewAuthenticatedSession()
            is SessionStatus.RefreshFailure -> {
                if (viewModel.hasValidLocalSession.a()) {
                    viewModel._snackBarEvents.emit("Connection lost. Using offline mode.")
                }
            }
            is SessionStatus.NotAuthenticated -> {
                when {
                    // Explicit logout
                    viewModel.explicitLogoutRequested.a() -> {
                        viewModel.explicitLogoutRequested.b(false)
                        viewModel.handleAuthenticationStateChange(AuthStateRestoring, true)
                    }

                    // Wait up to two seconds before falling back to the local session
                    else -> {
                        val didRestore = try {
                            withTimeout(2000L) {
                                viewModel._appUiState
                                    .first { appState ->
                                        appState.authStatus is Authenticated
                                    }.authStatus is Authenticated
                            }
                        } catch (e: Exception) {
                            // A timeout yields false, while other cancellations are rethrown so
                            // the collecting coroutine can stop.
                            if (e is CancellationException && e !is TimeoutCancellationException) throw e
                            false
                        }

                        if (!didRestore) {
                            val restored = viewModel.restoreLocalSessionSilently()
                            // Unauthenticated state is applied only when the silent restore fails
                            // and the status is not already AuthStateRestoring.
                            if (!restored && viewModel._appUiState.value.authStatus !is AuthStateRestoring) {
                                viewModel.applyUnauthenticatedStateSafely()
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
