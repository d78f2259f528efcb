package com.zalrotor.app.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.compose.animation.SharedTransitionLayout
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import app.accounts.ui.BlockedUsersScreen
import app.accounts.ui.ProfileSelectionScreen
import app.accounts.ui.SecuritySettingsScreen
import app.accounts.ui.SettingsRowAction
import app.functional.Callback1
import app.idverification.IdVerificationScreen
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import java.util.UUID
import app.address.ui.AddressBookScreen
import app.userprofile.EditProfileScreen
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.authentication.presentation.CompleteProfileScreen
import com.zalrotor.app.authentication.presentation.EmailVerificationScreen
import com.zalrotor.app.authentication.presentation.ForgotPasswordConfirmationScreen
import com.zalrotor.app.authentication.presentation.LoginScreen
import com.zalrotor.app.authentication.presentation.UpdatePasswordScreen
import com.zalrotor.app.authentication.presentation.WelcomeScreen
import com.zalrotor.app.id_verification.IDVerificationViewModel

/**
 * The sign-in and account screens of the root back stack. Every entry shares the activity's
 * AuthenticationViewModel; the view model's navigation events move the stack (AuthNavigationEffect),
 * and its one-off messages (a failed Google sign-in, a sent link) show in the snackbar while one of
 * these screens is up.
 */
fun EntryProviderScope<NavKey>.authEntries(backStack: NavBackStack<NavKey>, snackbarHostState: SnackbarHostState) {
    // A back arrow on the only screen left keeps it: NavDisplay needs one entry at least.
    val back: () -> Unit = { if (backStack.size > 1) backStack.removeLastOrNull() }
    val backToLogin: () -> Unit = {
        backStack.clear()
        backStack.add(ZalrotorRoute.LoginRoute)
    }
    entry<ZalrotorRoute.WelcomeRoute> {
        val authViewModel: AuthenticationViewModel = hiltViewModel()
        AuthMessages(authViewModel, snackbarHostState)
        WelcomeScreen(
            onContinueWithEmail = { backStack.add(ZalrotorRoute.LoginRoute) },
            authViewModel = authViewModel,
            onMaybeLater = { authViewModel.continueAsGuest() },
        )
    }
    entry<ZalrotorRoute.LoginRoute> {
        val authViewModel: AuthenticationViewModel = hiltViewModel()
        AuthMessages(authViewModel, snackbarHostState)
        LoginScreen(
            authViewModel = authViewModel,
            onNavigateToSignUp = { backStack.add(ZalrotorRoute.SignUpRoute) },
            onForgotPassword = { backStack.add(ZalrotorRoute.ForgotPasswordRoute) },
            onBack = back,
        )
    }
    entry<ZalrotorRoute.SignUpRoute> { route ->
        val authViewModel: AuthenticationViewModel = hiltViewModel()
        AuthMessages(authViewModel, snackbarHostState)
        signUpScreen(authViewModel, back, route)
    }
    entry<ZalrotorRoute.EmailVerificationRoute> { route ->
        val authViewModel: AuthenticationViewModel = hiltViewModel()
        AuthMessages(authViewModel, snackbarHostState)
        EmailVerificationScreen(
            email = route.email,
            onContinue = { authViewModel.userChoseToEnterAppWithUnverifiedEmail() },
            onResendVerification = { authViewModel.resendVerificationEmail() },
            onVerifyCode = { code -> authViewModel.verifyManualCode(code, route.email) },
            onBack = { authViewModel.signOut() },
        )
    }
    entry<ZalrotorRoute.CompleteProfileRoute> {
        val authViewModel: AuthenticationViewModel = hiltViewModel()
        AuthMessages(authViewModel, snackbarHostState)
        CompleteProfileScreen(authViewModel = authViewModel, onSignOut = { authViewModel.signOut() })
    }
    entry<ZalrotorRoute.ForgotPasswordRoute> { route ->
        val authViewModel: AuthenticationViewModel = hiltViewModel()
        AuthMessages(authViewModel, snackbarHostState)
        forgotPasswordScreen(authViewModel, back, route)
    }
    entry<ZalrotorRoute.ForgotPasswordConfirmationRoute> { route ->
        ForgotPasswordConfirmationScreen(email = route.email, onBackToLogin = backToLogin)
    }
    entry<ZalrotorRoute.UpdatePasswordRoute> {
        val authViewModel: AuthenticationViewModel = hiltViewModel()
        AuthMessages(authViewModel, snackbarHostState)
        UpdatePasswordScreen(authViewModel = authViewModel, onBackToLogin = backToLogin)
    }
    entry<ZalrotorRoute.ChangePasswordRoute> { route ->
        val authViewModel: AuthenticationViewModel = hiltViewModel()
        AuthMessages(authViewModel, snackbarHostState)
        showChangePassword(authViewModel, back, route)
    }
    // Blocked users, ID verification, edit profile and the address book load in their view model's init:
    // one view model per opening, so a second opening starts afresh (the activity's store kept the last visit).
    entry<ZalrotorRoute.BlockedUsersRoute> {
        BlockedUsersScreen(onBack = back, viewModel = hiltViewModel(key = rememberSaveable { UUID.randomUUID().toString() }))
    }
    entry<ZalrotorRoute.SecuritySettingsRoute> {
        SecuritySettingsScreen(
            onBack = back,
            onCategoryClick = { title -> SettingsRowAction(title, Callback1 { route -> backStack.add(route as NavKey) }).invoke() },
        )
    }
    entry<ZalrotorRoute.IDVerificationRoute> {
        IdVerificationScreen(viewModel = hiltViewModel<IDVerificationViewModel>(key = rememberSaveable { UUID.randomUUID().toString() }), onBack = back)
    }
    entry<ZalrotorRoute.EditProfileRoute> {
        val scope = rememberCoroutineScope()
        EditProfileScreen(onBack = back, onSave = { message -> scope.launch { snackbarHostState.showSnackbar(message) } }, viewModel = hiltViewModel(key = rememberSaveable { UUID.randomUUID().toString() }))
    }
    entry<ZalrotorRoute.MyAddressesRoute> { AddressBookScreen(onBack = back, model = hiltViewModel(key = rememberSaveable { UUID.randomUUID().toString() })) }
    entry<ZalrotorRoute.ProfilesAndWorkspacesRoute> { route ->
        SharedTransitionLayout {
            ProfileSelectionScreen(this, { next -> backStack.add(next) }, back, LocalNavAnimatedContentScope.current, route.targetTab)
        }
    }
}

/** Shows the view model's snackbar messages for as long as the calling screen is composed. */
@Composable
private fun AuthMessages(authViewModel: AuthenticationViewModel, snackbarHostState: SnackbarHostState) {
    LaunchedEffect(authViewModel, snackbarHostState) {
        authViewModel.snackbarEvents.collect { message -> snackbarHostState.showSnackbar(message) }
    }
}

/**
 * Hands the AuthenticationViewModel's navigation events to the back stack: the cases that clear the
 * stack leave only the target route on it.
 */
@Composable
fun AuthNavigationEffect(backStack: NavBackStack<NavKey>) {
    val authViewModel: AuthenticationViewModel = hiltViewModel()
    val uiState = authViewModel.appUiState.collectAsState()
    val scope = rememberCoroutineScope()
    // The events are not replayed: collecting starts in the frame that creates the view model, before its
    // start-up check can emit (a LaunchedEffect, dispatched later, could miss it and leave the loading screen up).
    DisposableEffect(authViewModel) {
        val job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            authViewModel.navigationEvents.collect(
                NavigationEventCollector(
                    onNavigateAndClearStack = { route ->
                        backStack.clear()
                        backStack.add(route)
                    },
                    onNavigate = { route -> backStack.add(route) },
                    onBack = { backStack.removeLastOrNull() },
                    uiState = uiState,
                )
            )
        }
        onDispose { job.cancel() }
    }
}
