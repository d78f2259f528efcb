/*
 * Turns each emitted navigation event into a call on one of three callbacks supplied by the owner,
 * so a flow of events can be collected straight into navigation. Login, sign-up, logout,
 * profile-completion and password-reset outcomes go to fixed routes with the back stack cleared.
 * NavigateTo and NavigateBack pass through without clearing. Only the email-verification case
 * reads the shared uiState.
 */
package com.zalrotor.app.navigation

import androidx.compose.runtime.State
import com.zalrotor.app.authentication.authViewmodel.AppUiState
import com.zalrotor.app.authentication.authViewmodel.AuthStatus
import com.zalrotor.app.authentication.authViewmodel.NavigationEvent
import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(
    private val onNavigateAndClearStack: (ZalrotorRoute) -> Unit,
    private val onNavigate: (ZalrotorRoute) -> Unit,
    private val onBack: () -> Unit,
    private val uiState: State<AppUiState>
) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) {
        when (value) {
            is NavigationEvent.ClearStackAndNavigateTo -> onNavigateAndClearStack(value.route)
            is NavigationEvent.NavigateTo -> onNavigate(value.route)
            is NavigationEvent.NavigateBack -> onBack()
            is NavigationEvent.OnSuccessfulLogin -> onNavigateAndClearStack(ZalrotorRoute.HomeRoute)
            is NavigationEvent.OnSuccessfulSignUp -> onNavigateAndClearStack(ZalrotorRoute.HomeRoute)
            is NavigationEvent.OnLogout -> onNavigateAndClearStack(ZalrotorRoute.WelcomeRoute)
            is NavigationEvent.OnEmailVerificationRequired -> {
                // Reads the state at the moment the event arrives; if authStatus is not
                // RequiresEmailVerification, no navigation happens at all.
                val state = uiState.value
                (state.authStatus as? AuthStatus.RequiresEmailVerification)?.email?.let { email ->
                    onNavigateAndClearStack(ZalrotorRoute.EmailVerificationRoute(email))
                }
            }
            is NavigationEvent.OnProfileCompletionRequired -> onNavigateAndClearStack(ZalrotorRoute.CompleteProfileRoute)
            is NavigationEvent.OnPasswordResetRequired -> onNavigateAndClearStack(ZalrotorRoute.UpdatePasswordRoute)
        }
    }
}
