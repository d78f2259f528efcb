/*
 * Collects flow values and routes them by the constructor's kind. Pairs of auth outcome and ID
 * token drive FCM token registration through the user repository. Booleans are copied into the
 * view model's app UI state.
 */
package app.auth.session

import android.util.Log
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// kind 0 registers the FCM token for an authenticated user; any other kind updates isRefreshingStatus.
class FcmRegistrationCollector(
    private val authViewModel: AuthenticationViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The cast is unchecked, so a kind 0 collector must only receive Pair values or a
            // ClassCastException is thrown.
            0 -> registerFcmToken(value as Pair<AuthOutcome, String?>)
            else -> { val booleanValue = value as Boolean; authViewModel._appUiState.update { it.copy(isRefreshingStatus = booleanValue) } }
        }
    }

    suspend fun registerFcmToken(pair: Pair<AuthOutcome, String?>) {
        val (status, idToken) = pair
        if (status !is Authenticated || idToken == null) return
        // Needs the repository to be a UserRepositoryImpl; any other implementation fails this
        // cast.
        val result = (authViewModel.userRepository as UserRepositoryImpl).registerFcmToken(idToken)
        if (result.isSuccess) {
            Log.d("FCM_REG", "Registered FCM token for authenticated user.")
            // The pending token is cleared only on success, so a failed attempt leaves it set.
            authViewModel.registrationManager.pendingToken.set(null)
        }
        // Non-null only on failure, so exactly one of the two logs runs.
        result.exceptionOrNull()?.let {
            Log.e("FCM_REG", "Failed to register FCM token", it)
        }
    }
}
