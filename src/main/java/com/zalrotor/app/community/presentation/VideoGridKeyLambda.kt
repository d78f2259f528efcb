package com.zalrotor.app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityPost

/**
 * Content type for video post grid cells; every cell shares the same (null) type.
 */
internal class VideoGridKeyLambda(private val items: List<CommunityPost>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Out-of-range indexes still throw here, although the post is unused.
        items[index]
        return null
    }
}
