/*
 * Serializes one post id under the key p_post_id, the same key GetNeededPostByIdParams uses.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetNeededCommentsParams(
    @SerialName("p_post_id") val postId: String
)
