package app.auth.session

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import ge.o1
import kotlinx.coroutines.CoroutineScope

/** Updates the stored preferences, reports the restored auth state and then opens the home route. */
internal class AuthStartupCheck(
    val viewModel: AuthenticationViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel
        // The preference write is awaited first, so the state report and home navigation happen
        // only after it finishes.
        t3.o_2.e(viewModel.dataStore.getDataStore(viewModel.dataStore.context), o1(2, 11, null))
        viewModel.handleAuthenticationStateChange(AuthStateRestoring, false)
        viewModel.emitNavigationEvent(ClearStackAndNavigateTo(ZalrotorRoute.HomeRoute))
    }
}
