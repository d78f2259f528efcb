/*
 * Binds a post to a follow toggle; invoking it passes the author's id string, not the post.
 */
package com.zalrotor.app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityPost

private class ToggleFollowAction(
    private val onToggleFollow: (String) -> Unit,
    private val post: CommunityPost,
) : () -> Unit {
    override fun invoke() {
        onToggleFollow(post.author.id)
    }
}
