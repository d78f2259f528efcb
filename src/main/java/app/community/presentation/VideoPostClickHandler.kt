/*
 * Handles a post click by opening the community videos route at that post, only when mediaType is
 * exactly "video"; other clicks do nothing.
 */
package app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.navigation.ZalrotorRoute

class VideoPostClickHandler(
    val onNavigate: (ZalrotorRoute.CommunityVideosRoute) -> Unit
) : (CommunityPost) -> Unit {
    override fun invoke(post: CommunityPost) {
        if (post.mediaType == "video") {
            onNavigate(ZalrotorRoute.CommunityVideosRoute(startPostId = post.id))
        }
    }
}
