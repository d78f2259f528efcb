/*
 * Loads videos only when the view model's current state holds none, passing true to loadVideos.
 */
package com.zalrotor.app.home.home

import com.zalrotor.app.community.presentation.CommunityViewModel

suspend fun loadVideosIfEmpty(communityViewModel: CommunityViewModel) {
    if (communityViewModel.uiState.value.videos.isEmpty()) {
        communityViewModel.loadVideos(true)
    }
}
