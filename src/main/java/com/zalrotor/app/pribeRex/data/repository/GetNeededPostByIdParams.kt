/*
 * Serializes one post id under p_post_id, matching the key in GetNeededCommentsParams.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetNeededPostByIdParams(@SerialName("p_post_id") val postId: String)
