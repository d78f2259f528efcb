/*
 * Converts needed-post domain models for posts, comments and replies into the community model
 * types by copying fields one by one, so community-side code can hold them. The list versions
 * apply the single-item conversions to each element.
 */
package com.zalrotor.app.pribeRex.presentation

import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.CommunityReply
import com.zalrotor.app.pribeRex.domain.model.NeededComment
import com.zalrotor.app.pribeRex.domain.model.NeededPost
import com.zalrotor.app.pribeRex.domain.model.NeededReply

/**
 * Lets needed-post comments reuse community comment types. postId carries over, and author is
 * passed through as the same object, not copied.
 */
fun NeededComment.toCommunityComment(): CommunityComment = CommunityComment(
    id = this.id,
    postId = this.postId,
    text = this.text,
    createdAt = this.createdAt,
    author = this.author,  // ✅ exact same author object
    likesCount = this.likesCount,
    likedByMe = this.likedByMe,
    repliesCount = this.repliesCount,
    status = this.status
)

/**
 * Uses the same field-by-field copy for replies; commentId ties the reply to its parent comment.
 */
fun NeededReply.toCommunityReply(): CommunityReply = CommunityReply(
    id = this.id,
    commentId = this.commentId,
    text = this.text,
    createdAt = this.createdAt,
    author = this.author,
    likesCount = this.likesCount,
    likedByMe = this.likedByMe,
    status = this.status
)

/**
 * Output keeps input order and size; an empty list yields an empty list.
 */
fun List<NeededComment>.toCommunityComments(): List<CommunityComment> = map { it.toCommunityComment() }
fun List<NeededReply>.toCommunityReplies(): List<CommunityReply> = map { it.toCommunityReply() }

/**
 * Post text comes from description, and a null mediaType becomes "image". Both counts are widened
 * to Long, so a post with a null mediaType and likesCount 3 maps to "image" and 3L.
 */
fun NeededPost.toCommunityPost(): CommunityPost {
    return CommunityPost(
        id = id,
        text = description,
        mediaUrls = mediaUrls,
        mediaType = mediaType ?: "image",
        locationCounty = locationCounty,
        locationArea = locationArea,
        createdAt = createdAt,
        author = author,
        likesCount = likesCount.toLong(),
        likedByMe = likedByMe,
        commentsCount = commentsCount.toLong()
    )
}
