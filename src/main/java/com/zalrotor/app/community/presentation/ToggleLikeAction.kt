/*
 * Binds a post to a like toggle; invoking it passes only the post's id string.
 */
package com.zalrotor.app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityPost

private class ToggleLikeAction(
    private val onToggleLike: (String) -> Unit,
    private val post: CommunityPost,
) : () -> Unit {
    override fun invoke() {
        onToggleLike(post.id)
    }
}
