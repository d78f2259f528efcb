/*
 * Identical to DeletePostAction: invoking it hands the captured post itself to onDeletePost.
 */
package com.zalrotor.app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityPost

private class DeletePostAction2(
    private val onDeletePost: (CommunityPost) -> Unit,
    private val post: CommunityPost,
) : () -> Unit {
    override fun invoke() {
        onDeletePost(post)
    }
}
