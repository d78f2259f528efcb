/*
 * Wraps one comment id, which kotlinx.serialization writes under the key comment_id_to_fetch.
 */
package com.zalrotor.app.community.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetRepliesParams(
    @SerialName("comment_id_to_fetch")
    val commentId: String
)
