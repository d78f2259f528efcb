/*
 * Reads the community UI state's current error once per call and either shows it as a short
 * snackbar, clears it silently or leaves it in state. An error whose text looks network-related is
 * held back when skipNetworkErrors is set. Any error is only acted on when the selected tab
 * already has items; on an empty tab the error stays untouched in state. consumeError is called
 * only after a snackbar finishes or a network error is dropped, so the same error is not handled
 * twice.
 */
package productdetail

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.community.presentation.AnnouncementsTab
import community.CommunityUiState
import app.community.presentation.ForYouTab
import app.community.presentation.NeededTab
import app.community.presentation.OffersTab
import app.community.presentation.QuestionsTab
import app.community.presentation.VideosTab
import com.zalrotor.app.community.presentation.CommunityViewModel

class CommunitySnackbarEffect(
    private val state: State<CommunityUiState>,
    private val skipNetworkErrors: Boolean,
    private val hostState: SnackbarHostState,
    private val viewModel: CommunityViewModel
) {
    suspend fun show() {
        val error = state.value.error

        if (error != null) {
            // Classification is a case-insensitive substring match: "Connection reset" counts as a
            // network error, but a network failure whose message has none of the four phrases is
            // treated like any other error.
            val isNetworkError = error.contains("Network error", ignoreCase = true) ||
                                 error.contains("internet", ignoreCase = true) ||
                                 error.contains("connection", ignoreCase = true) ||
                                 error.contains("timed out", ignoreCase = true)

            // This when is used as a value and has no else branch, so every tab kind needs its own
            // branch here.
            val isCurrentTabEmpty = when (state.value.selectedFeature) {
                ForYouTab -> state.value.posts.isEmpty()
                VideosTab -> state.value.videos.isEmpty()
                QuestionsTab -> state.value.questions.isEmpty()
                AnnouncementsTab -> state.value.announcements.isEmpty()
                OffersTab -> state.value.offers.isEmpty()
                // NeededTab is never treated as empty, so errors on that tab are always eligible
                // for a snackbar or silent consumption.
                NeededTab -> false
            }

            // Only show snackbar if not skipping or if it's not a network error
            val shouldSuppressNetworkError = skipNetworkErrors && isNetworkError
            
            if (!shouldSuppressNetworkError) {
                // Only show the error when the current tab already has content
                if (!isCurrentTabEmpty) {
                    // showSnackbar suspends until the snackbar is dismissed or its short duration
                    // ends, so consumeError runs only afterwards.
                    hostState.showSnackbar(
                        message = error,
                        duration = SnackbarDuration.Short
                    )
                    viewModel.consumeError()
                }
            } else if (!isCurrentTabEmpty) {
                // A suppressed network error on a tab with content is consumed without a snackbar
                viewModel.consumeError()
            }
        }
    }
}
