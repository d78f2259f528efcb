package app.mapper

import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.pribeRex.data.model.NeededPost

/**
 * A needed post as a community post, so the community's comment sheet can show it. The description
 * becomes the post text; counts widen to the community's Long.
 */
fun NeededPostToCommunity(post: NeededPost): CommunityPost = CommunityPost(
    id = post.id,
    text = post.description,
    mediaUrls = post.mediaUrls,
    mediaType = post.mediaType ?: "image",
    locationCounty = post.locationCounty,
    locationArea = post.locationArea,
    createdAt = post.createdAt,
    author = post.author,
    likesCount = post.likesCount.toLong(),
    likedByMe = post.likedByMe,
    commentsCount = post.commentsCount.toLong(),
    communityId = post.communityId,
)
