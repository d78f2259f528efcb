/*
 * Reacts to each session status from the auth client. Repeats are dropped and the status is
 * recorded as the last one seen, and nothing further happens while a deep link is being processed.
 * Authenticated sessions are handed to the view model, and refresh failures may restore an offline
 * session. NotAuthenticated resets an Initializing app to Unauthenticated, and otherwise logs out
 * only when no local session, pending verification email or earlier app entry applies.
 */
package com.zalrotor.app.authentication.authViewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout

internal class SessionStatusCollector(
    private val viewModel: AuthenticationViewModel,
) : FlowCollector<SessionStatus> {
    override suspend fun emit(value: SessionStatus) {
        val status = value
        Log.d("SessionCollector", "C. Received new session status: ${status::class.simpleName}")
        val lastStatus = viewModel.lastSessionStatus.value
        // Skip a status that repeats the previous one
        if (lastStatus != null && lastStatus::class == status::class) {
            // Only a repeated NotAuthenticated, or an Authenticated status with an unchanged
            // access token, is dropped. A new token, or a repeat of any other status type, is
            // processed again.
            if (status is SessionStatus.Authenticated) {
                if (lastStatus is SessionStatus.Authenticated &&
                    lastStatus.session.accessToken == status.session.accessToken
                ) {
                    Log.d("SessionCollector", "C0. Same session, skipping processing.")
                    return
                }
            } else if (status is SessionStatus.NotAuthenticated) {
                Log.d("SessionCollector", "C0. Duplicate NotAuthenticated, skipping.")
                return
            }
        }
        // Recorded before the deep-link check, so a status dropped during a deep link still counts
        // as the last one seen for the repeat test.
        viewModel.lastSessionStatus.value = status

        if (viewModel.isProcessingDeepLink.value) {
            Log.w("SessionCollector", "C1. IGNORED - Deep link is active.")
            return
        }

        Log.d("SessionCollector", "D. Processing status...")
        when (status) {
            is SessionStatus.Authenticated -> {
                Log.i("SessionCollector", "D1. Status is Authenticated. Calling handleNewAuthenticatedSession.")
                viewModel.handleNewAuthenticatedSession(status.session)
            }

            is SessionStatus.RefreshFailure -> {
                Log.w("SessionCollector", "D2. NetworkError detected. Preserving local session.")
                if (viewModel.hasValidLocalSession.value) {
                    Log.i("SessionCollector", "D2a. User has valid local session. Staying logged in offline.")
                    // Launched rather than awaited, so emit returns without waiting for the
                    // offline restore to finish.
                    viewModel.viewModelScope.launch {
                        viewModel.restoreOfflineSession()
                    }
                } else {
                    Log.w("SessionCollector", "D2b. No local session found during network error.")
                }
            }

            is SessionStatus.NotAuthenticated -> {
                Log.w("SessionCollector", "D3. Status is NotAuthenticated.")
                // A failed or timed-out check counts as "no pending verification"
                val hasPendingVerification = try {
                    withTimeout(1000L) {
                        viewModel.checkForPendingVerificationEmail()
                    }
                } catch (e: Exception) {
                    false
                }

                // Runs before the local-session test, so an app still Initializing is reset even
                // when a local session or pending verification exists.
                if (viewModel._appUiState.value.authStatus is AuthStatus.Initializing) {
                    Log.e("SessionCollector", "D3a. App was in Initializing state. Resetting to Unauthenticated.")
                    viewModel.handleAuthenticationStateChange(AuthStatus.Unauthenticated, false)
                    return
                }

                if (viewModel.hasValidLocalSession.value || hasPendingVerification) {
                    Log.d(
                        "SessionCollector",
                        "D3d. IGNORING NotAuthenticated - local session or pending verification exists."
                    )
                    return
                }

                val userHadEnteredApp = try {
                    withTimeout(2000L) {
                        viewModel.hasUserEnteredApp()
                    }
                } catch (e: Exception) {
                    // A timeout counts as not having entered the app, while any other cancellation
                    // is rethrown so the collecting coroutine still stops.
                    if (e is CancellationException && e !is TimeoutCancellationException) throw e
                    false
                }

                // Skipped when the status is already Unauthenticated, so the change is not
                // repeated. For example, entered-app false with status Authenticated leads to
                // logout.
                if (!userHadEnteredApp && viewModel._appUiState.value.authStatus !is AuthStatus.Unauthenticated) {
                    Log.w("SessionCollector", "D3b. No local session, no pending email. Logging out.")
                    viewModel.handleAuthenticationStateChange(AuthStatus.Unauthenticated)
                }
            }

            else -> {
                // Any other status type is only logged.
                Log.d("SessionCollector", "D5. Unknown status type: ${status::class.simpleName}.")
            }
        }
    }
}
