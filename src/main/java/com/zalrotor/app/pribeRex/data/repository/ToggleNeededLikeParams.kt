/*
 * Holds one post id as a String, which kotlinx.serialization writes under the key p_post_id.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToggleNeededLikeParams(
    @SerialName("p_post_id")
    val postId: String
)
