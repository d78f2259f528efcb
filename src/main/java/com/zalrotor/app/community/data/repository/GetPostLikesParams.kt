/*
 * Same serialized shape as GetPostDetailsParams: one post id under the key p_post_id.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPostLikesParams(
    @SerialName("p_post_id")
    val postId: String
)
