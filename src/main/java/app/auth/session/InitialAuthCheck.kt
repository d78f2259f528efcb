/*
 * Decides where the app starts by reading the cached user, preferences, status and device id from
 * the data store, restoring the repository from them, then deriving an initial auth status. That
 * status goes to handleAuthenticationStateChange. Depending on its type and two stored booleans, a
 * stack-clearing navigation to home or welcome may follow. Each flow is read with first(), so only
 * its current value counts.
 */
package app.auth.session

import app.home.ui.TaggedFlow
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import kotlinx.coroutines.flow.first

internal suspend fun AuthenticationViewModel.initialAuthCheck() {
    val user = dataStore.userFlow.first()
    val prefs = dataStore.accountPreferencesFlow.first()
    val status = dataStore.userStatusFlow.first()
    val deviceId = dataStore.deviceIdFlow.first()

    (userRepository as UserRepositoryImpl).restoreFromCache(user, status, prefs, deviceId)
    if (user != null) hasValidLocalSession.b(true)

    val hasOnboarded = TaggedFlow(dataStore.preferencesStore(dataStore.context).data, 18).first() as Boolean
    val rawStatus = dataStore.rawStatusFlow().first() as String?

    val initialAuthStatus = determineInitialAuthStatus(user, rawStatus, hasOnboarded)

    if (initialAuthStatus is RequiresEmailVerification) {
        val hadWelcomeFlag = hasOnboarded
        // Passes true only when hasOnboarded is false; home navigation follows only when it is
        // true.
        handleAuthenticationStateChange(initialAuthStatus, !hadWelcomeFlag)
        if (hadWelcomeFlag) {
            emitNavigationEvent(ClearStackAndNavigateTo(ZalrotorRoute.HomeRoute))
        }
    } else if (initialAuthStatus is AuthStateRestoring) {
        val hadWelcome = TaggedFlow(dataStore.preferencesStore(dataStore.context).data, 12).first() as Boolean
        handleAuthenticationStateChange(initialAuthStatus, false)
        if (hadWelcome) {
            emitNavigationEvent(ClearStackAndNavigateTo(ZalrotorRoute.HomeRoute))
        } else {
            emitNavigationEvent(ClearStackAndNavigateTo(ZalrotorRoute.WelcomeRoute))
        }
    } else {
        handleAuthenticationStateChange(initialAuthStatus, true)
    }
}
