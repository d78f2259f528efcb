/*
 * Models one reply that can carry its own nested replies, decoded with kotlinx.serialization from
 * JSON keys matching each property name.
 */
package com.zalrotor.app.reviews.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing replies key decodes to an empty list, so replies without children need no replies
 * field.
 */
@Serializable
data class ReviewReply(
    @SerialName("id")
    val id: String,
    @SerialName("comment")
    val comment: String,
    @SerialName("createdAt")
    val createdAt: String,
    @SerialName("replierName")
    val replierName: String,
    @SerialName("replierAvatarUrl")
    val replierAvatarUrl: String?,
    @SerialName("helpfulCount")
    val helpfulCount: Int,
    @SerialName("isHelpfulByCurrentUser")
    val isHelpfulByCurrentUser: Boolean,
    @SerialName("isOwnerReply")
    val isOwnerReply: Boolean,
    @SerialName("replies")
    val replies: List<ReviewReply> = emptyList(),
)
