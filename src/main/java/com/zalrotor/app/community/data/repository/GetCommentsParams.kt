/*
 * Holds one post id, serialized under the key post_id_to_fetch instead of postId.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetCommentsParams(
    @SerialName("post_id_to_fetch")
    val postId: String
)
