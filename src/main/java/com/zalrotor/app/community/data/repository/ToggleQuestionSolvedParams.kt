/*
 * Serializes a post id under the JSON key p_post_id, for use as RPC parameters.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToggleQuestionSolvedParams(
    @SerialName("p_post_id") val postId: String
)
