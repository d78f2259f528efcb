/*
 * Immutable snapshot of the user's posts, the loading flag and any error message.
 */
package com.zalrotor.app.community.myPosts

import com.zalrotor.app.community.domain.model.CommunityPost

data class MyPostsState(
    val posts: List<CommunityPost> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
