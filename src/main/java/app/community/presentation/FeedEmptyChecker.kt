/*
 * On each call, checks whether the list behind the selected feature is empty and, if so, asks the
 * view model to load it with the reason "idle_empty".
 */
package app.community.presentation

import androidx.compose.runtime.State
import com.zalrotor.app.community.presentation.CommunityFeature
import com.zalrotor.app.community.presentation.CommunityScreenState
import com.zalrotor.app.community.presentation.CommunityViewModel
import kotlinx.coroutines.CoroutineScope

class FeedEmptyChecker(
    private val refresh: Boolean,
    private val viewModel: CommunityViewModel,
    private val uiState: State<CommunityScreenState>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val isEmpty = when (uiState.value.selectedFeature) {
            CommunityFeature.Feed -> uiState.value.posts.isEmpty()
            CommunityFeature.Videos -> uiState.value.videos.isEmpty()
            CommunityFeature.Offers -> uiState.value.offers.isEmpty()
            CommunityFeature.Announcements -> uiState.value.announcements.isEmpty()
            CommunityFeature.Questions -> uiState.value.questions.isEmpty()
            // Needed never counts as empty, so it never triggers a load here.
            CommunityFeature.Needed -> false
        }
        // Refreshes, running loads and shown errors all suppress the load, so an empty list caused
        // by a failure is not retried here.
        if (!refresh && !uiState.value.isLoading && uiState.value.error == null && isEmpty) {
            viewModel.ensureLoaded("idle_empty")
        }
    }
}
