/*
 * Wraps a post id so kotlinx.serialization writes it under the key p_post_id.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPostDetailsParams(
    @SerialName("p_post_id") val postId: String
)
