package mappers

import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.pribeRex.data.model.NeededComment
import com.zalrotor.app.pribeRex.data.model.NeededReply

/** A needed-post comment as a comment of the shared comment thread; every field carries over. */
fun NeededComment.toThreadComment(): CommunityComment = CommunityComment(
    id = id,
    postId = postId,
    text = text,
    createdAt = createdAt,
    author = author,
    likesCount = likesCount,
    likedByMe = likedByMe,
    repliesCount = repliesCount,
    status = status,
)

/** A needed-post reply as a reply of the shared comment thread; every field carries over. */
fun NeededReply.toThreadReply(): CommunityReply = CommunityReply(
    id = id,
    commentId = commentId,
    text = text,
    createdAt = createdAt,
    author = author,
    likesCount = likesCount,
    likedByMe = likedByMe,
    status = status,
)
