/*
 * Runs one of several suspend tasks for AuthenticationViewModel, chosen by switchId. Cases 0, 1, 2
 * and 6 read a single value from the view model's data store and return it. Cases 3, 4 and 5
 * collect long-running flows into collectors bound to the view model. Case 7 sets the password
 * through the Supabase auth client. Any other id restores the auth state from cached data. Every
 * path that does not return inside the when returns Unit, so callers get Any? and must cast it for
 * the case they asked for.
 */
package app.auth.session

import androidx.datastore.preferences.core.edit
import app.home.ui.TaggedFlow
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeout
import mappers.toNgumiUser

class AuthViewModelCoroutine(
    private val viewModel: AuthenticationViewModel,
    private val switchId: Int,
) {
    /**
     * Returns the first emitted value for the read cases, a Boolean for case 2, and Unit for all
     * others.
     */
    suspend fun run(): Any? {
        when (switchId) {
            0 -> {
                val store = viewModel.dataStore
                return TaggedFlow(store.preferencesStore(store.context).data, 12).first()
            }

            1 -> {
                return viewModel.dataStore.cachedUser.first()
            }

            2 -> {
                // A stored pending verification email gives true; a null value gives false.
                return viewModel.dataStore.pendingVerificationEmail().first() != null
            }

            3 -> {
                // A deep link in progress decides the auth state itself, so the startup timeout is skipped.
                if (!viewModel.isProcessingDeepLink.value) {
                    try {
                        // If applying the unauthenticated state takes more than 8000 ms, the
                        // TimeoutCancellationException (an Exception subclass) lands in the catch,
                        // which applies it again with no time limit.
                        withTimeout(8000L) {
                            viewModel.applyUnauthenticatedStateSafely()
                            viewModel.isProcessingDeepLink.value = false
                        }
                    } catch (e: Exception) {
                        viewModel.applyUnauthenticatedStateSafely()
                    }
                }

                // Suspends here for as long as sessionStatus keeps emitting, passing each status
                // to SessionStatusCollector.
                viewModel.client.auth.sessionStatus.collect(SessionStatusCollector(viewModel))
            }

            4 -> {
                val appUiStateFlow = viewModel.appUiState
                    .map { appUiState ->
                        appUiState.passwordConversionInProgress || appUiState.pendingSetPasswordState
                    }
                val fcmTokenFlow = viewModel.registrationManager.fcmToken
                // Emits true only when neither a password conversion nor a pending set-password
                // state is active; each new FCM token triggers an emission, but its value is
                // ignored.
                combine(appUiStateFlow, fcmTokenFlow) { isConvertingOrSettingPassword, _ ->
                    !isConvertingOrSettingPassword
                }.collect(AuthFlowCollector(viewModel, 0))
            }

            5 -> {
                // The cast throws ClassCastException if the repository has any other
                // implementation.
                val userUpdates = (viewModel.userRepository as UserRepositoryImpl).userUpdates
                userUpdates.collect(AuthFlowCollector(viewModel, 1))
            }

            6 -> {
                return viewModel.dataStore.cachedUser.first()
            }

            7 -> {
                // Set before the network call; both the success path and the catch replace it with
                // AuthStateIdle or AuthError.
                viewModel._authOperationState.value = LoadingState2
                try {
                    val auth = viewModel.client.auth
                    val authUserInfo = auth.updateUser {
                        this.password = viewModel.currentPassword
                    }
                    // A null mapping is turned into an exception, so the catch reports it through
                    // AuthError like any other failure.
                    val updatedUser = authUserInfo.toNgumiUser()
                        ?: throw IllegalStateException("User was null after password update.")
                    viewModel.setAuthenticatedUserWithNavigation(updatedUser)
                    viewModel._snackBarEvents.emit(
                        "Password updated successfully!"
                    )
                    viewModel.clearAuthForm()
                    viewModel._authOperationState.value = AuthStateIdle
                } catch (e: Exception) {
                    viewModel._authOperationState.value =
                        AuthError(viewModel.handleAuthException(e))
                }
            }

            else -> {
                val store = viewModel.dataStore
                // Runs an edit that changes no preferences before the cached values are read
                // below.
                store.preferencesStore(store.context).edit { }
                val cachedUser =
                    viewModel.dataStore.cachedUser.first()

                // Restore order: a cached user wins, then a pending verification email, otherwise
                // AuthStateRestoring.
                if (cachedUser != null) {
                    viewModel.handleAuthenticationStateChange(Authenticated(cachedUser))
                } else {
                    val authStateChange = viewModel.dataStore.pendingVerificationEmail().first()

                    if (authStateChange != null) {
                        viewModel.handleAuthenticationStateChange(
                            RequiresEmailVerification(authStateChange),
                            false
                        )
                    } else {
                        viewModel.handleAuthenticationStateChange(AuthStateRestoring)
                    }
                }
            }
        }
        return Unit
    }
}
