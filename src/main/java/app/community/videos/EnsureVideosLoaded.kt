package app.community.videos

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalrotor.app.community.presentation.CommunityScreenState
import com.zalrotor.app.community.presentation.CommunityViewModel

/**
 * Requests a fresh load when sortKey names a video that is not yet in the list and no filter is
 * active.
 */
private suspend fun ensureVideosLoaded(
    sortKey: String?,
    categories: List<String>,
    brandId: Long?,
    viewModel: CommunityViewModel,
    postsState: State<CommunityScreenState>,
    isLoading: MutableState<Boolean>
) {
    // Only applies when a post id is given and no category or brand filter is active
    if (!sortKey.isNullOrBlank() && categories.isEmpty() && brandId == null) {
        // Nothing to load if the requested post is already in the list
        val currentVideos = postsState.value.videos
        if (currentVideos.any { it.id == sortKey }) return
        // Skips the request while either the view model or the caller reports a load in progress.
        if (!postsState.value.isLoading && !isLoading.value) {
            viewModel.loadVideos(true)
        }
    }
}
