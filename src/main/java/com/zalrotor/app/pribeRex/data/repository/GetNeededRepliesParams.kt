/*
 * Wraps one comment id so kotlinx.serialization writes it under the key p_comment_id.
 */
package com.zalrotor.app.pribeRex.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetNeededRepliesParams(
    @SerialName("p_comment_id")
    val commentId: String
)
