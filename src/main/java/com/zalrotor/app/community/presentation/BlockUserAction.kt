/*
 * Binds one post to a block callback, so a no-argument click handler blocks that post's author.
 */
package com.zalrotor.app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.CommunityUser

private class BlockUserAction(
    private val onBlockUser: (CommunityUser) -> Unit,
    private val post: CommunityPost,
) : () -> Unit {
    override fun invoke() {
        onBlockUser(post.author)
    }
}
