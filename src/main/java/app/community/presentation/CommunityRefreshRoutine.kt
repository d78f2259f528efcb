package app.community.presentation

import com.zalrotor.app.community.presentation.CommunityFeature
import com.zalrotor.app.community.presentation.CommunityViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun CommunityViewModel.runRefresh() {
    val tab = _uiState.value.selectedFeature
    android.util.Log.d("CommunityRefresh", "refresh() start feature=$tab")
    val startMs = System.currentTimeMillis()
    _isRefreshing.value = true

    // Paging is reset before the loaders run so that each refresh starts again from page 1.
    _uiState.update { it.copy(canLoadMore = true, page = 1) }

    when (tab) {
        CommunityFeature.Offers        -> loadOffers(isRefresh = true)
        CommunityFeature.Announcements -> loadAnnouncements(isRefresh = true)
        CommunityFeature.Videos        -> loadVideos(isRefresh = true)
        CommunityFeature.Questions     -> loadQuestions(isRefresh = true)
        CommunityFeature.Needed        -> { }
        CommunityFeature.Feed          -> loadPosts(isRefresh = true)
    }

    // The Needed tab loads nothing, so it only pauses briefly.
    if (tab == CommunityFeature.Needed) {
        kotlinx.coroutines.delay(500)
    } else {
        // Wait at most 1 s for the load to start, then at most 5 s more for it to end.
        kotlinx.coroutines.withTimeoutOrNull(1000) {
            _uiState.first { it.isLoading }
        }

        kotlinx.coroutines.withTimeoutOrNull(5000) {
            _uiState.first { !it.isLoading }
        }
    }

    // Keep the refresh indicator up for at least 2 seconds.
    val elapsed = System.currentTimeMillis() - startMs
    // For example, 700 ms elapsed gives a 1300 ms delay, and 2000 ms or more gives none. The
    // logged elapsed time does not include this delay.
    if (elapsed < 2000) kotlinx.coroutines.delay(2000 - elapsed)
    _isRefreshing.value = false
    android.util.Log.d("CommunityRefresh", "refresh() end elapsed=${elapsed}ms")
}
