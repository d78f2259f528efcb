/*
 * Serializes a post id under the JSON key post_id_to_toggle, for use as RPC parameters.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToggleLikeParams(@SerialName("post_id_to_toggle") val postId: String)
