/*
 * Immutable holder of two post lists, a loading flag, the selected tab index and a nullable error.
 */
package evsaNor

import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.pribeRex.data.model.NeededPost

data class MyPostsState(
    val posts: List<CommunityPost>,
    val neededPosts: List<NeededPost>,
    val isLoading: Boolean,
    val selectedTab: Int,
    val error: String?
)
