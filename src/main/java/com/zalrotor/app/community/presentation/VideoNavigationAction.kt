/*
 * Handles a post click by opening the community video pager at the post's position among
 * uiState.videos.
 */
package com.zalrotor.app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.navigation.ZalrotorRoute

private class VideoNavigationAction(
    private val uiState: CommunityScreenState,
    private val onNavigate: (ZalrotorRoute) -> Unit,
) : (CommunityPost) -> Unit {
    override fun invoke(clickedPost: CommunityPost) {
        if (clickedPost.mediaType == "video") {
            val index = uiState.videos.indexOfFirst { it.id == clickedPost.id }
            // Posts that are not exactly "video", or videos missing from uiState.videos (index
            // -1), cause no navigation.
            if (index != -1) {
                onNavigate(ZalrotorRoute.CommunityVideosRoute(index))
            }
        }
    }
}
