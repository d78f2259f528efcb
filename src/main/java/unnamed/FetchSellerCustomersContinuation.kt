package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import kotlinx.coroutines.CoroutineScope
import signin.GoogleSignInHelper

/**
 * Fetches a Google ID token and hands it to the ViewModel for sign-in.
 *
 * @param context   The Android context.
 * @param isLoading A MutableState toggled while the token is fetched.
 * @param model     The ViewModel that performs the actual sign-in exchange.
 * @param variant   0 keeps the loading state until the end; any other value clears it
 *                  before signing in and also hides the overlay on failure.
 */
class FetchSellerCustomersContinuation(
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val model: AuthenticationViewModel,
    private val variant: Int,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Loading stays true through the sign-in call and is cleared once at the end, on
                // both success and failure.
                isLoading.value = true
                val result = GoogleSignInHelper.getGoogleIdToken(context)
                result.onSuccess { credential ->
                    model.signInWithGoogleIdToken(credential.idToken, credential.displayName)
                }
                val error = result.exceptionOrNull()
                // Failures of type d1.d_2 still clear loading but never reach the ViewModel's
                // error handler.
                if (error != null && error !is d1.d_2) {
                    model.handleGoogleSignInException(error as Exception)
                }
                isLoading.value = false
            }
            else -> {
                isLoading.value = true
                val result = GoogleSignInHelper.getGoogleIdToken(context)
                result.onSuccess { credential ->
                    val idToken = credential.idToken
                    val displayName = credential.displayName
                    // Loading is cleared before the sign-in call, not after it.
                    isLoading.value = false
                    model.signInWithGoogleIdToken(idToken, displayName)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // On failure the overlay is hidden even for a d1.d_2 error, which is otherwise
                    // not reported.
                    isLoading.value = false
                    model.hideOverlay()
                    if (error !is d1.d_2) {
                        model.handleGoogleSignInException(error as Exception)
                    }
                }
            }
        }
    }
}
