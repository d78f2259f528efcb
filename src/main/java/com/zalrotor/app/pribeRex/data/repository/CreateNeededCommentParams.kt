/*
 * Serializable pair of a post id and comment text.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateNeededCommentParams(
    @SerialName("p_post_id") val postId: String,
    @SerialName("p_text") val text: String
)
