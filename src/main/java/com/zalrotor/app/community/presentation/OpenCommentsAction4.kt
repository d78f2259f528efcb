/*
 * Another copy of OpenCommentsAction: invoking it sends the captured post to onOpenComments.
 */
package com.zalrotor.app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityPost

private class OpenCommentsAction4(
    private val onOpenComments: (CommunityPost) -> Unit,
    private val post: CommunityPost,
) : () -> Unit {
    override fun invoke() {
        onOpenComments(post)
    }
}
