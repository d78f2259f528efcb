/*
 * Binds a post to a report callback so a no-argument handler reports that exact post.
 */
package com.zalrotor.app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityPost

private class ReportPostAction(
    private val onReportPost: (CommunityPost) -> Unit,
    private val post: CommunityPost,
) : () -> Unit {
    override fun invoke() {
        onReportPost(post)
    }
}
